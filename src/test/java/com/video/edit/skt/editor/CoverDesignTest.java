/*
 * Covers the cover design screens, each opened from the main screen and fed from the media
 * chooser. A video's frames offered as a cover, and a picture cropped into a three-part cover with
 * a video linked to its first part, both reach a save that the unlicensed engine refuses; the
 * tests check the toasts, the logged refusal and unchanged output folders. Other tests recreate
 * the crop screen or the chooser, as a rotation would, and still reach the next screen. The last
 * one sends the chooser to the background and back to check that the image folders are handed over
 * again.
 */
package com.video.edit.skt.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansosdk.videoeditor.LSOEditPlayer;
import com.pritedex.base.activity.JJCropImageActivity;
import com.pritedex.base.util.choose.JJChooseMediaActivity;
import com.pritedex.base.util.choose.JJChooseMediaInfo;
import com.pritedex.base.util.choose.JJMediaUtils;
import com.pritedex.base.widget.JJCropImageView;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.CoverDesignActivity;
import com.video.edit.skt.ui.activity.CoverDesignSingleActivity;
import com.video.edit.skt.ui.activity.CoverDesignThreeActivity;
import com.video.edit.skt.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A cover picked from a video's frames put in front of it; a picture cut into a three-part
 * cover with a video linked to one part. The unlicensed engine refuses to save either.
 */
public class CoverDesignTest extends EditorTestBase {

    @Test
    public void videoFrameBecomesTheCoverInFrontOfTheVideoButTheUnlicensedEngineRefusesToSave() throws Exception {
        // A 64 by 48 video that lasts 4000 ms.
        String video = LocalMedia.video("menu.mp4", 64, 48, 4000);
        // what the phone's decoder reads of it: its length and a frame a second
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // Four frames at 0, 1, 2 and 3 s, keyed in microseconds as the retriever expects, so the
        // frame list should hold four items.
        for (int s = 0; s < 4; s++) {
            ShadowMediaMetadataRetriever.addFrame(video, s * 1_000_000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        CoverDesignActivity covers = openCovers();
        click(covers.findViewById(R.id.btnChooseVideo1));
        pick(covers);
        CoverDesignSingleActivity single = (CoverDesignSingleActivity) follow(covers, CoverDesignSingleActivity.class);
        LSOEditPlayer player = single.findViewById(R.id.editPlayer);
        RecyclerView frames = single.findViewById(R.id.thumbListRv);
        // the video's frames are offered and the first is put in front for half a second
        // (the preview is refused, as the toast says)
        waitFrames("cover frames", () -> frames.getAdapter().getItemCount() == 4 && player.getDurationUs() == 4_500_000L
                && ShadowToast.showedToast("遇到错误，请重试"));
        List<String> before = outputFiles();
        // The count is taken before saving because the preview already showed the same error text;
        // only a newer toast with that text counts as the save's refusal.
        int toasts = ShadowToast.shownToastCount();
        // Save is found by its text anywhere in the window.
        tap(single.getWindow().getDecorView(), "保存");
        waitFrames("refusal", () -> ShadowToast.shownToastCount() > toasts && "遇到错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertRefusedUnlicensed("LSOEditPlayer: export");
        assertEquals(before, outputFiles());
        assertFalse(ShadowToast.showedToast("成功保存到相册"));
    }

    @Test
    public void pictureIsCutInThreeButTheUnlicensedEngineRefusesToJoinTheLinkedPartToItsVideo() throws Exception {
        // A wide picture to crop, and a 2 s video to link to the first part.
        LocalMedia.picture("banner.png", 480, 90);
        LocalMedia.video("shop.mp4", 64, 48, 2000);
        CoverDesignActivity covers = openCovers();
        click(covers.findViewById(R.id.btnChooseVideo2));
        pick(covers);
        // The crop screen has loaded once its crop bitmap exists; after 完成 the three-part screen
        // is started by the covers screen, not by the crop screen.
        JJCropImageActivity crop = (JJCropImageActivity) follow(covers, JJCropImageActivity.class);
        JJCropImageView cropView = crop.findViewById(R.id.ci_cropImageView);
        waitFrames("picture to crop", () -> cropView.getCropBitmap() != null);
        tap(crop.getWindow().getDecorView(), "完成");
        CoverDesignThreeActivity three = (CoverDesignThreeActivity) follow(covers, CoverDesignThreeActivity.class);

        // relation1 links a video to the first part, and its label becomes 已关联 once a video is
        // picked.
        click(three.findViewById(R.id.relation1));
        pick(three);
        assertEquals("已关联", ((TextView) three.findViewById(R.id.relation1)).getText().toString());
        List<String> before = outputFiles();
        click(three.findViewById(R.id.btnSave));
        waitFrames("refusal", () -> ShadowToast.showedToast("执行失败，请重试"));
        assertRefusedUnlicensed("LSOEditPlayer: export");
        // the save stops at the linked first part: nothing is made, not even the other two pictures
        assertEquals(before, outputFiles());
        assertFalse(ShadowToast.showedToast("已全部保存到相册"));
    }

    @Test
    public void pictureCutAfterTheCropScreenIsTurnedStillMakesTheThreePartCover() throws Exception {
        LocalMedia.picture("banner.png", 480, 90);
        CoverDesignActivity covers = openCovers();
        click(covers.findViewById(R.id.btnChooseVideo2));
        pick(covers);
        // The crop intent is taken from the covers screen and the crop screen is built by hand, so
        // it can be recreated before the picture is loaded.
        waitUntil("start of the crop screen", () -> shadowOf(covers).peekNextStartedActivity() != null);
        Intent intent = shadowOf(covers).getNextStartedActivity();
        // the phone is turned: the crop screen is made anew
        ActivityController<JJCropImageActivity> controller = Robolectric.buildActivity(JJCropImageActivity.class, intent).setup();
        controller.recreate();
        JJCropImageActivity crop = controller.get();
        JJCropImageView cropView = crop.findViewById(R.id.ci_cropImageView);
        waitFrames("picture to crop", () -> cropView.getCropBitmap() != null);
        tap(crop.getWindow().getDecorView(), "完成");
        // Even after the recreation, the covers screen starts the three-part screen.
        follow(covers, CoverDesignThreeActivity.class);
    }

    @Test
    public void videoPickedAfterTheChooserIsTurnedStillOpensTheCoverScreen() throws Exception {
        LocalMedia.video("turned.mp4", 64, 48, 2000);
        CoverDesignActivity covers = openCovers();
        click(covers.findViewById(R.id.btnChooseVideo1));
        // The chooser's intent is taken from the covers screen so the chooser can be built by hand
        // and recreated.
        waitUntil("start of the chooser", () -> shadowOf(covers).peekNextStartedActivity() != null);
        Intent intent = shadowOf(covers).getNextStartedActivity();
        // the phone is turned: the chooser is made anew
        ActivityController<JJChooseMediaActivity> controller = Robolectric.buildActivity(JJChooseMediaActivity.class, intent).setup();
        controller.recreate();
        pickFirst(controller.get());
        follow(covers, CoverDesignSingleActivity.class);
    }

    @Test
    public void chooserReadsTheFoldersAgainAfterComingBackFromTheBackground() throws Exception {
        LocalMedia.picture("shelf.png", 120, 90);
        CoverDesignActivity covers = openCovers();
        click(covers.findViewById(R.id.btnChooseVideo2));
        waitUntil("start of the chooser", () -> shadowOf(covers).peekNextStartedActivity() != null);
        // The chooser is built by hand so the test can drive its lifecycle.
        ActivityController<JJChooseMediaActivity> controller = Robolectric.buildActivity(JJChooseMediaActivity.class,
                shadowOf(covers).getNextStartedActivity()).setup();
        JJChooseMediaActivity chooser = controller.get();
        RecyclerView list = chooser.findViewById(R.id.acm_media_list);
        waitFrames("media listed", () -> list.getChildCount() > 0);
        List<List<JJChooseMediaInfo>> handed = new ArrayList<>();
        // A second read of the image folders, made directly, whose callback adds each list it is
        // handed; handed.size() counts the hand-overs.
        JJMediaUtils.instance().getAllImageDirFromLocal(chooser, null, handed::add);
        waitFrames("folders read", () -> handed.size() == 1);
        // the user leaves for the home screen and comes back: the folders read before are handed over again
        controller.pause().stop().restart().resume();
        waitFrames("folders handed over again", () -> handed.size() == 2);
        assertNotNull(handed.get(1));
        // Both hand-overs hold the same number of folders.
        assertEquals(handed.get(0).size(), handed.get(1).size());
    }

    /**
     * Tapping ll6 on the main screen opens the covers screen; no login is needed.
     */
    private CoverDesignActivity openCovers() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll6));
        return (CoverDesignActivity) follow(main, CoverDesignActivity.class);
    }

    /** Picks the first medium the chooser lists. */
    private static void pick(Activity from) {
        // The chooser is the activity that the given screen started.
        pickFirst(follow(from, JJChooseMediaActivity.class));
    }

    /**
     * Taps the image in the first row and expects the chooser to be finishing right away; the
     * caller then follows the next screen from the screen that started the chooser.
     */
    private static void pickFirst(Activity chooser) {
        RecyclerView list = chooser.findViewById(R.id.acm_media_list);
        waitFrames("media listed", () -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.icp_image));
        assertTrue(chooser.isFinishing());
    }
}
