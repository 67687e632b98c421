package com.video.edit.skt.editor;

import androidx.fragment.app.FragmentActivity;

import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.self.hlansong.bean.MediaMergeData;
import com.lansosdk.self.hlansong.bean.MediaMergeListInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's own edit screen, started with the user's clip, gets past initData (its wait
 * dialog comes from the request the app hands HLanSoEditor at start) to its edit menu; the
 * unlicensed engine refuses its preview, and the screen's error toast tells the user.
 */
public class EngineScreensTest extends EditorTestBase {

    @Test
    public void editScreenOpensWithOwnClip() throws Exception {
        MediaMergeData data = new MediaMergeData();
        data.setMediaMergeListInfos(new ArrayList<>(List.of(new MediaMergeListInfo(LocalMedia.video("mine.mp4", 64, 48, 6000), 6000))));
        FragmentActivity host = start(FragmentActivity.class);
        EditVideoOperateActivity.launch(host, data);

        EditVideoOperateActivity editor = (EditVideoOperateActivity) follow(host, EditVideoOperateActivity.class);
        waitFrames("the edit menu after the clip is taken in", () -> find(editor.getRvVideoOperate(), shows("剪辑")) != null);
        waitFrames("the preview's refusal shown", () -> ShadowToast.showedToast("视频合成预览失败,请查看打印信息."));
        assertRefusedUnlicensed("LSOEditPlayer: play");
    }
}
