package com.video.edit.skt.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.editvideo.VideoEditSelectorResActivity;
import com.video.edit.skt.R;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.ui.activity.ForwardActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.OneKeyVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J10: a picked clip is cut into the template chosen from the server's list, previewed and composed, then offered for publishing. */
public class OneKeyVideoTest extends EditorTestBase {

    @Test
    public void pickedClipIsComposedIntoTemplateAndOfferedForPublishing() throws Exception {
        LocalMedia.video("store.mp4", 64, 48, 2000);
        MainActivity main = start(MainActivity.class);
        loginAs(main, USER_MOBILE);
        click(main.findViewById(R.id.ll5));

        VideoEditSelectorResActivity picker = (VideoEditSelectorResActivity) follow(main, VideoEditSelectorResActivity.class);
        RecyclerView videos = picker.findViewById(R.id.video_edit_selector_rv_video);
        waitFrames("the phone's video listed", () -> videos.getChildCount() == 1);
        click(videos.getChildAt(0).findViewById(R.id.bridatix_media_check));
        click(picker.findViewById(R.id.video_edit_selector_tv_next));

        OneKeyVideoActivity oneKey = (OneKeyVideoActivity) follow(picker, OneKeyVideoActivity.class);
        RecyclerView templates = oneKey.findViewById(R.id.listRv);
        waitFrames("templates listed", () -> templates.getChildCount() == 2);
        click(templates.getChildAt(0));  // chosen: a video template takes the clip
        assertFalse(ShadowToast.showedToast("该模板不适用，请选择别的模板哦"));
        // the clip is cut in the embedded editor first
        click(oneKey.findViewById(R.id.video_edit_tv_export));
        waitFrames("clip exported", () -> oneKey.findViewById(R.id.fl).getVisibility() == View.GONE);
        waitFrames("template preview", () -> ShadowToast.showedToast("开始预览"));

        click(oneKey.findViewById(R.id.export));
        waitFrames("composition", () -> shadowOf(oneKey).peekNextStartedActivity() != null);
        Intent next = shadowOf(oneKey).peekNextStartedActivity();
        File video = new File(next.getStringExtra("filePath"));
        assertTrue(video.getPath().startsWith(FileConfig.INSTANCE.getCAMERA()));
        assertTrue(video.length() > 0);
        ForwardActivity forward = (ForwardActivity) follow(oneKey, ForwardActivity.class);
        assertEquals(View.VISIBLE, forward.findViewById(R.id.submit).getVisibility());
    }
}
