/*
 * Drives the video detail screen through Robolectric, reached either from the material tab of the
 * main screen or from the my-videos list, as a VIP or as a plain user. The helpers log in, open
 * the first of the four library videos and wait until the page's scroll group holds its share
 * button. The tests check which of the share, download and make-the-same buttons show for each
 * user and source. They also check that make-the-same saves the file to the camera folder before
 * it starts the editor with that file, and that my own video downloads and deletes. The last test
 * checks that the player pauses and resumes on taps once it is given a surface.
 */
package com.video.edit.skt.content;

import stubserver.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.video.edit.skt.R;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.dialog.ShareDialog;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.MyVideoActivity;
import com.video.edit.skt.ui.activity.VideoDetailActivity;
import com.video.edit.skt.ui.source.SourceVideoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Watching a material video, sharing it, making the same (VIP), downloading and deleting my video. */
public class VideoDetailTest extends ContentTestBase {

    /**
     * Waits until the scroll group holds the share button, because the page's content may not be
     * there yet when the activity starts; tests then look up every button inside this group.
     */
    static View page(VideoDetailActivity detail) {
        View group = detail.findViewById(R.id.vScrollViewGroup);
        waitUntil("video page", () -> group.findViewById(R.id.btnShare) != null);
        return group;
    }

    /**
     * Precondition: the stub server lists exactly four library videos; the wait asks for four
     * rows, so other test data makes it time out. Tapping row 0 opens the first video, which the
     * VIP test shows is 201.
     */
    static VideoDetailActivity openFirstLibraryVideo(String mobile) {
        agreementAccepted();
        MainActivity main = start(MainActivity.class);
        login(main, mobile);
        click(textView(main.findViewById(R.id.tab), "素材"));
        // The material tab's fragment is found by its tag main_frag_1, and its video list sits in
        // a child SourceVideoFragment.
        Fragment source = main.getSupportFragmentManager().findFragmentByTag("main_frag_1");
        RecyclerView videos = list(source.getChildFragmentManager(), SourceVideoFragment.class);
        waitUntil("videos", () -> videos.getChildCount() == 4);
        click(videos.getChildAt(0));
        return (VideoDetailActivity) follow(main, VideoDetailActivity.class);
    }

    /**
     * The share via wxGroup is only awaited until a toast starting with 分享失败 appears; after that
     * the test checks make-the-same.
     */
    @Test
    public void vipMakesTheSameFromTheDownloadedFileAndShares() {
        VideoDetailActivity detail = openFirstLibraryVideo(VIP_MOBILE);
        View page = page(detail);
        assertNotNull(textContaining(page, "冬日暖锅"));
        assertTrue(page.findViewById(R.id.btnShare).isShown());
        assertFalse(page.findViewById(R.id.btnDownload).isShown());

        click(page.findViewById(R.id.btnShare));
        ShareDialog share = dialog(detail, ShareDialog.class);
        click(share.requireView().findViewById(R.id.wxGroup));
        waitUntil("share result", () -> String.valueOf(toast()).startsWith("分享失败"));

        assertTrue(page.findViewById(R.id.btnCreate).isShown());
        click(page.findViewById(R.id.btnCreate));
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] editor = new Intent[1];
        waitClock("editor", () -> (editor[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(VideoEditorDemoActivity.class.getName(), editor[0].getComponent().getClassName());
        // Make-the-same stores the material as video201.mp4 in the camera folder; the file must be
        // non-empty and its absolute path, the id 201 and isFromHttp true must all reach the
        // editor.
        File saved = new File(FileConfig.INSTANCE.getCAMERA(), "video201.mp4");
        assertTrue("downloaded to DCIM/Camera", saved.isFile() && saved.length() > 0);
        assertEquals(saved.getAbsolutePath(), editor[0].getStringExtra("localPath"));
        assertEquals("201", editor[0].getStringExtra("videoId"));
        assertTrue(editor[0].getBooleanExtra("isFromHttp", false));
    }

    /**
     * A plain user sees share on the same library video, but not make-the-same.
     */
    @Test
    public void makeTheSameIsOnlyForVip() {
        View page = page(openFirstLibraryVideo(USER_MOBILE));
        assertFalse(page.findViewById(R.id.btnCreate).isShown());
        assertTrue(page.findViewById(R.id.btnShare).isShown());
    }

    @Test
    public void myVideoDownloadsAndDeletes() {
        // The stub's userVideos answer is replaced by a single video, id 1401 of material 203, so
        // my-videos shows exactly one row.
        TestData.put(server, "userVideos", "[{\"id\":\"1401\",\"userId\":\"1\",\"materialId\":\"203\",\"videoUrl\":\"{base}files/video203.mp4\","
                + "\"videoCoverUrl\":\"{base}files/video203.png\",\"creationTime\":\"2024-05-09 10:00:00\"}]");
        agreementAccepted();
        MainActivity main = start(MainActivity.class);
        login(main, VIP_MOBILE);
        MyVideoActivity mine = start(MyVideoActivity.class);
        // The rows live in the RecyclerView inside the BaseRefreshView with id brv.
        RecyclerView rv = ((com.video.edit.skt.ui.custom.BaseRefreshView) mine.findViewById(R.id.brv)).getRv();
        waitUntil("my videos", () -> rv.getChildCount() == 1);
        click(rv.getChildAt(0));
        VideoDetailActivity detail = (VideoDetailActivity) follow(mine, VideoDetailActivity.class);
        View page = page(detail);
        // On my own video both share and make-the-same are hidden.
        assertFalse(page.findViewById(R.id.btnShare).isShown());
        assertFalse(page.findViewById(R.id.btnCreate).isShown());

        click(page.findViewById(R.id.btnDownload));
        File saved = new File(FileConfig.INSTANCE.getCAMERA(), "video203.mp4");
        // The download is done once video203.mp4, named after the material, exists in the camera
        // folder; unlike make-the-same, it starts no activity.
        waitUntil("download", saved::isFile);
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // Delete asks first in a dialog; its ok button deletes the video, the detail page finishes
        // and the list is then checked with waitTitles.
        click(detail.findViewById(R.id.btnDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.ok));
        waitUntil("deleted", detail::isFinishing);
        waitTitles(rv);
    }

    @Test
    public void aPauseRightAfterTheStartLeavesPlayOneTapAway() {
        // Registering this URL with a 3000 ms length and no preparation delay lets the shadow
        // player prepare the first library video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "files/video201.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        View page = page(openFirstLibraryVideo(USER_MOBILE));
        TextureView surface = page.findViewById(R.id.jvc_textureView);
        // the host draws no surface; the player gets one as the device would give it
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        // Keep-screen-on on the surface serves as the sign of playing: it is set while the video
        // plays and cleared on pause.
        waitUntil("playing", surface::getKeepScreenOn);
        View control = page.findViewById(R.id.jvc_control);
        // The first tap goes straight through performClick, so the pause lands right after the
        // start; the second tap must resume play and leave the pause overlay hidden.
        control.performClick();
        assertFalse(surface.getKeepScreenOn());
        click(control);
        assertTrue("playing again", surface.getKeepScreenOn());
        assertFalse(page.findViewById(R.id.jvc_pause).isShown());
    }
}
