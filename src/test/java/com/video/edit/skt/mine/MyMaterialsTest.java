/*
 * Tests the user's poster, article and video lists. Each screen opens as a logged-in user with one
 * row, and the shared deleteOnlyRow removes that row in manage mode, checking both the list and
 * the server's answer. The first test follows a poster to its detail page and saves the image to
 * the camera folder. The last test replaces the server's videos with two, deletes one from its
 * detail page, and checks that a reopened list and its detail pager each hold the remaining video
 * once.
 */
package com.video.edit.skt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.widget.viewgroup.VScrollViewGroup;
import com.video.edit.skt.R;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.dialog.DeleteArticleDialog;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.MyArticleActivity;
import com.video.edit.skt.ui.activity.MyPosterActivity;
import com.video.edit.skt.ui.activity.MyPosterDetailActivity;
import com.video.edit.skt.ui.activity.MyVideoActivity;
import com.video.edit.skt.ui.activity.VideoDetailActivity;
import com.video.edit.skt.util.KvUserInfo;

import stubserver.TestData;

import java.io.File;
import java.nio.file.Files;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowDialog;

/** My posters (save to the album), articles and videos, each listed and deleted in manage mode. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyMaterialsTest extends MineTestBase {

    /**
     * Logs out, logs in as the given user, then starts the screen, so each test sees only that
     * user's materials.
     */
    private static <T extends Activity> T open(String mobile, Class<T> cls) {
        agreementAccepted();
        KvUserInfo.INSTANCE.outLogin();
        loginAs(start(MainActivity.class), mobile);
        return start(cls);
    }

    /** Manage mode on, the row's delete mark tapped, the dialog confirmed: the row and the server's record are gone. */
    private static void deleteOnlyRow(Activity activity, String listPath) {
        // list waits for exactly one row; outside manage mode that row's delete mark is hidden.
        RecyclerView rv = list(activity, 1);
        assertFalse(shown(rv.getChildAt(0), R.id.del));
        click(textView(root(activity), "管理"));
        // Looking up "完成" checks that the manage button changed to its done label.
        textView(root(activity), "完成");
        assertTrue(shown(rv.getChildAt(0), R.id.del));

        click(rv.getChildAt(0).findViewById(R.id.del));
        // The delete mark opens a DeleteArticleDialog, taken as the latest dialog Robolectric
        // recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteArticleDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.ok));
        // The wait is on the adapter count because an emptied list has no child view to check.
        waitUntil("row removed", () -> rv.getAdapter().getItemCount() == 0);
        assertFalse(dialog.isShowing());
        // serverGet sends the logged-in user's token, so this empty data is that user's list.
        assertTrue(serverGet(listPath).contains("\"data\":[]"));
    }

    @Test
    public void a_posterDetailSavesTheImageToTheCameraFolder() throws Exception {
        MyPosterActivity posters = open(VIP_MOBILE, MyPosterActivity.class);
        View row = list(posters, 1).getChildAt(0);
        assertEquals("火锅店开业海报", text(row, R.id.title));
        click(row);
        Activity detail = follow(posters, MyPosterDetailActivity.class);
        click(detail.findViewById(R.id.btnDownload));
        waitUntil("saved", () -> "成功下载到相册".equals(toast()));
        // The saved image is found by its ".png" name in the camera folder, and exactly one such
        // file is expected.
        File[] saved = new File(FileConfig.INSTANCE.getCAMERA()).listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, saved.length);
        // 0x89 is the first byte of the PNG signature, so the file holds image data.
        assertEquals((byte) 0x89, Files.readAllBytes(saved[0].toPath())[0]);
    }

    @Test
    public void b_posterDeletedInManageMode() {
        deleteOnlyRow(open(VIP_MOBILE, MyPosterActivity.class), "api/user/material/poster/list");
    }

    @Test
    public void c_articleDeletedInManageMode() {
        deleteOnlyRow(open(VIP_MOBILE, MyArticleActivity.class), "api/user/material/article/list");
    }

    @Test
    public void d_videoDeletedInManageMode() {
        // This test logs in as a different user, whose server data holds the single video.
        deleteOnlyRow(open("13800000003", MyVideoActivity.class), "api/user/material/video/list");
    }

    /** A video deleted on its detail page: My videos, opened again, lists each remaining video once. */
    @Test
    public void e_myVideosOpenedAgainAfterADeleteListEachVideoOnce() {
        // Replaces the server's video data with two videos for the user, the newer one first by
        // creation time.
        TestData.put(server, "userVideos", "["
                + "{\"id\":\"1402\",\"userId\":\"3\",\"materialId\":\"203\",\"videoUrl\":\"{base}files/video203.mp4\","
                + "\"videoCoverUrl\":\"{base}files/video203.png\",\"creationTime\":\"2024-05-10 12:00:00\"},"
                + "{\"id\":\"1403\",\"userId\":\"3\",\"materialId\":\"204\",\"videoUrl\":\"{base}files/video204.mp4\","
                + "\"videoCoverUrl\":\"{base}files/video204.png\",\"creationTime\":\"2024-05-09 12:00:00\"}]");
        MyVideoActivity mine = open("13800000003", MyVideoActivity.class);
        // The first video is opened and deleted on its detail page; list(mine, 1) then waits for
        // the original list to drop to one row.
        click(list(mine, 2).getChildAt(0));
        VideoDetailActivity detail = followed(mine, VideoDetailActivity.class).get();
        click(detail.findViewById(R.id.btnDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        list(mine, 1);

        // A second list screen is started; both the list adapter and the detail pager's adapter
        // must count the remaining video once.
        MyVideoActivity again = start(MyVideoActivity.class);
        click(list(again, 1).getChildAt(0));
        VideoDetailActivity one = followed(again, VideoDetailActivity.class).get();
        assertEquals(1, ((VScrollViewGroup) one.findViewById(R.id.vScrollViewGroup)).getAdapter().getCount());
        assertEquals(1, list(again, 1).getAdapter().getItemCount());
    }
}
