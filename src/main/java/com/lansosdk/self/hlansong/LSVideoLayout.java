/*
 * Builds argument lists for a filter-graph video tool that tiles several input videos onto one
 * blank canvas, then passes them through doVideoLayout to the inherited executeAutoSwitch.
 * executeVideo places each input at its given position. executeScaleVideo also scales each input
 * and its position by a shared ratio, mixes the audio, and takes the output length from the
 * longest input. getMaxDuration must run before getAudioCmd, because it refills audioTrackCnt,
 * which the amix fragment reads.
 */
package com.lansosdk.self.hlansong;

import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.hlansong.bean.MediaMergeData;
import com.lansosdk.self.hlansong.bean.MediaMergeListInfo;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;

import java.util.ArrayList;
import java.util.List;

public  class  LSVideoLayout extends VideoEditor {
	private  boolean isUseSoftDecoder=true;//是否使用软解码,默认使用.
	private  int  audioTrackCnt=0;//包括视频中的和音频中的音轨数

	/**
	 * 这里是多个视频, 以画面的形式合成一个视频.
	 * @return
	 */
	public String executeVideo(int width,int height,MediaMergeData mediaMergeData) {
		StringBuilder builder = new StringBuilder();
		//构建  nullsrc=size=640x360[base];[base][0:v]overlay=x=100:y=100[tmp1];[tmp1][1:v]overlay=x=400:y=100
		for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
			String  temp="[tmp"+i+"]";
			// The first pass emits the blank canvas and overlays input 0 on it; each later input
			// is overlaid on the previous pass's output. For two inputs the graph reads:
			// nullsrc=size=WxH [base];[base][0:v] overlay=x=..:y=.. [tmp1];[tmp1][1:v] overlay=...
			if (i == 0) {
				builder.append("nullsrc=size=").append(width).append("x").append(height).append(" [base];");
				temp="[base]";
			}
			builder.append(temp).append("[").append(i).append(":v] ");
			builder.append("overlay=");
			builder.append("x=").append(mediaMergeData.getMediaMergeListInfos().get(i).getCenterX()).append(":");
			builder.append("y=").append(mediaMergeData.getMediaMergeListInfos().get(i).getCenterY());
			// The last overlay gets no output label, so its result is the graph's final video.
			if(i!=mediaMergeData.getMediaMergeListInfos().size()-1){
				builder.append(" ");
				builder.append("[").append("tmp").append(i+1).append("];");
			}
		}

        List<String> paramList = new ArrayList<>();
		// The decoder option is added only when soft decoding is off, and it goes ahead of the
		// inputs.
		if(!isUseSoftDecoder){
			paramList.add("-vcodec");
			paramList.add("lansoh264_dec");
		}

		for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
			paramList.add("-i");
			paramList.add(mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath());
		}
		paramList.add("-filter_complex");
		paramList.add(builder.toString());
		paramList.add("-t");   //设置时长
		// Here the output length is fixed at 20 seconds, whatever the input lengths.
		paramList.add(String.valueOf(20.0F));

		return doVideoLayout(paramList,width,height);
	}



	/**
	 * 这里是多个视频, 以画面的形式合成一个视频.
	 * @return
	 */
	public String executeScaleVideo(int width,int height,MediaMergeData mediaMergeData) {
		StringBuilder builder = new StringBuilder();

		//构建  nullsrc=size=640x360[base];[0:v]scale=...[scale0];[base][scale0]overlay=x=100:y=100[over1];...
		for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
			if(i==0){
				builder.append("nullsrc=size=").append(width).append("x").append(height).append(" [base];");
			}
			builder.append("[").append(i).append(":v]");
			// Each input is restarted at time zero and scaled by the shared ratio, truncated to
			// int: a 320x240 tile with ratio 0.5 becomes scale=160x120 [scale0].
			builder.append(" ").append("setpts=PTS-STARTPTS,scale=").append((int)(mediaMergeData.getMediaMergeListInfos().get(i).getSizeW()*mediaMergeData.getRatio()))
					.append("x").append((int)(mediaMergeData.getMediaMergeListInfos().get(i).getSizeH()*mediaMergeData.getRatio())).append(" [")
			.append("scale").append(i).append("]; ");
		}

		for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
			String  temp="[over"+i+"]";
			if (i == 0) {
				temp="[base]";
			}
			builder.append(temp).append("[").append("scale").append(i).append("] ");
			builder.append("overlay=");
			builder.append("x=").append((int)(mediaMergeData.getMediaMergeListInfos().get(i).getCenterX()*mediaMergeData.getRatio())).append(":");
			builder.append("y=").append((int)(mediaMergeData.getMediaMergeListInfos().get(i).getCenterY()*mediaMergeData.getRatio()));
			if(i!=mediaMergeData.getMediaMergeListInfos().size()-1){
				builder.append(" ");
				builder.append("[").append("over").append(i+1).append("];");
			}
		}


		List<String> paramList = new ArrayList<>();

		/**
		 * 设置多线程编码,这里是16线程
		 */
		paramList.add("-threads");
		paramList.add(String.valueOf(16));


		if(!isUseSoftDecoder){
			paramList.add("-vcodec");
			paramList.add("lansoh264_dec");
		}

		//设置输入视频
		for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
			paramList.add("-i");
			paramList.add(mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath());
		}
		paramList.add("-filter_complex");
		/**
		 * 设置视频
		 */
		List<String> videoNamelist = new ArrayList<String>();
		for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
			videoNamelist.add(mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath());
		}
		// Besides finding the longest video duration, this call recounts audio tracks, so it must
		// stay before getAudioCmd below.
		float maxPts = getMaxDuration(videoNamelist);
		// The amix fragment follows the last overlay; with zero audio tracks nothing is appended.
		paramList.add(builder.append(getAudioCmd()).toString());
		paramList.add("-t");   //设置时长
		paramList.add(String.valueOf(maxPts));

		return doVideoLayout(paramList,width,height);
	}

	public float getMaxDuration(List<String> videoNamelist) {
		// Reset so that repeated calls don't add to an earlier count.
		audioTrackCnt=0;
		float maxPts = 0;

		for (String name : videoNamelist) {
			MediaInfo info = new MediaInfo(name);

			// A file that fails to prepare adds neither a duration nor an audio track.
			if (info.prepare()) {

				if (info.isHaveVideo()  && (info.vDuration > maxPts)) {
					maxPts = info.vDuration;
				}

				if (info.isHaveAudio()) {
					audioTrackCnt++;
				}
				info.release();

			}
		}

		// If no input reported a video duration, a 15-second default is used.
		if (maxPts == 0) {
			HLanSoEditor.instance().showLog("VideoLayout 没有检测到输入视频的长度, 默认设置为15s");
			maxPts = 15;
		}

		return maxPts;

	}

	private String getAudioCmd() {
		return ((audioTrackCnt > 0) ? (";amix=inputs=" + String.valueOf(audioTrackCnt)) : "");
	}

	public String doVideoLayout(List<String> paramList,int width,int height) {

		// An already set bitrate is kept; only zero triggers the size-based suggestion.
		if(encodeBitRate==0){
			setEncodeBitRate(getSuggestBitRate(width*height));
		}

		HLanSoEditor.instance().showLog("eeeeeee", paramList.toString());
		return executeAutoSwitch(paramList);
	}

	/**
	 * 根据像素数建议编码码率
	 * @param pixelCount
	 * @return
	 */
	public static int getSuggestBitRate(int pixelCount){
		// Tiers go by pixel count, and only the first tier is strict. For example, 640x360 is
		// 230400 pixels, which is not below 360*640, so it gets 1536000.
		if(pixelCount<360*640){
			return 1024000;
		}else if(pixelCount<=640*480){
			return 1536000;
		}else if(pixelCount<=800*480){
			return 1843200;
		}else if(pixelCount<=960*544){
			return 2355200;
		}else if(pixelCount<=1920*480){
			return 2867200;
		}else if(pixelCount<=1920*1088){
			return 3072000;
		}else{
			return 3584000;
		}
	}

}
