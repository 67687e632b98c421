package com.video.edit.skt.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.editvideo.VideoEditSelectorResActivity;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.OneKeyVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A picked clip is to be cut for the video template chosen from the server's list, but the unlicensed engine refuses to export it. */
public class OneKeyVideoTest extends EditorTestBase {

    @Test
    public void pickedClipIsRefusedByTheUnlicensedEngineBeforeAnyTemplate() throws Exception {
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
        closeFailureDialog("处理失败");  // the embedded editor's preview, refused
        click(templates.getChildAt(0));  // chosen: a video template takes the clip
        assertFalse(ShadowToast.showedToast("该模板不适用，请选择别的模板哦"));
        // the clip is cut in the embedded editor first
        List<String> before = outputFiles();
        click(oneKey.findViewById(R.id.video_edit_tv_export));
        closeFailureDialog("处理失败");
        assertRefusedUnlicensed("LSOEditPlayer: export");
        assertEquals(before, outputFiles());
        // so the editor stays: no template is previewed and nothing is offered for publishing
        assertEquals(View.VISIBLE, oneKey.findViewById(R.id.fl).getVisibility());
        assertNull(shadowOf(oneKey).peekNextStartedActivity());
    }
}
