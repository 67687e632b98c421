/*
 * Pulls the audio track out of a video into an MP3 file with an ffmpeg-style command run by the
 * inherited executeVideoEditor. On success it returns the output path; otherwise it returns null.
 */
package com.lansosdk.self.base;

import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.archApi.LanSongFileUtil;

import java.util.ArrayList;
import java.util.List;

public class HVideoEditor extends VideoEditor {
    /**
     * 从视频文件里面获取音频文件 (注意是mp3格式)
     *
     * @return 如果返回null表示没获取到音频文件.
     */
    public String executeGetMp3FromVideo(String srcVideoPath) {
        // Writes to a new .mp3 path made by LanSongFileUtil.createFileInBox.
        return executeGetMp3FromVideo(srcVideoPath, LanSongFileUtil.createFileInBox(".mp3"));
    }

    /**
     * 从视频文件里面获取音频文件
     *
     * @param outMp3Path   输出的mp3音频文件
     * @return 如果返回null表示没获取到音频文件.
     */
    public String executeGetMp3FromVideo(String srcVideoPath, String outMp3Path) {
        // The source is probed first, so an unreadable file, a video with no audio track or a null
        // output path returns null before any command runs.
        MediaInfo info = new MediaInfo(srcVideoPath);
        if (!info.prepare()) {
            return null;
        }
        if (!info.isHaveAudio()) {
            return null;
        }
        if (outMp3Path == null) {
            return null;
        }
        List<String> cmds = new ArrayList<String>();
        // -y overwrites an existing output, -vn drops the video stream, and libmp3lame encodes the
        // audio as MP3.
        cmds.add("-y");
        cmds.add("-i");
        cmds.add(srcVideoPath);
        cmds.add("-vn");
        cmds.add("-acodec");
        cmds.add("libmp3lame");
        cmds.add(outMp3Path);
        String[] cmdString = new String[cmds.size()];
        for (int i = 0; i < cmds.size(); i++) {
            cmdString[i] = cmds.get(i);
        }
        int ret = executeVideoEditor(cmdString);
        // An exit code of 0 means success. Any other code deletes the partial output file.
        if (ret == 0) {
            return outMp3Path;
        } else {
            LanSongFileUtil.deleteFile(outMp3Path);
        }
        return null;
    }
}
