package com.video.edit.skt.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansosdk.videoeditor.LSOEditPlayer;
import com.pritedex.base.activity.JJCropImageActivity;
import com.pritedex.base.util.choose.JJChooseMediaActivity;
import com.pritedex.base.widget.JJCropImageView;
import com.video.edit.skt.R;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.ui.activity.CoverDesignActivity;
import com.video.edit.skt.ui.activity.CoverDesignSingleActivity;
import com.video.edit.skt.ui.activity.CoverDesignThreeActivity;
import com.video.edit.skt.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J15: a cover picked from a video's frames put in front of it; a picture cut into a three-part cover with a video linked to one part. */
public class CoverDesignTest extends EditorTestBase {

    @Test
    public void videoFrameBecomesTheCoverInFrontOfTheVideo() throws Exception {
        String video = LocalMedia.video("menu.mp4", 64, 48, 4000);
        // what the phone's decoder reads of it: its length and a frame a second
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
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
        waitFrames("cover frames", () -> frames.getAdapter().getItemCount() == 4 && player.getDurationUs() == 4_500_000L);
        List<String> before = camera();
        tap(single.getWindow().getDecorView(), "保存");
        waitFrames("saved", () -> ShadowToast.showedToast("成功保存到相册"));
        List<String> saved = camera();
        saved.removeAll(before);
        assertEquals(saved.toString(), 1, saved.stream().filter(n -> n.endsWith(".mp4")).count());
    }

    @Test
    public void pictureIsCutInThreeAndTheLinkedPartIsJoinedToItsVideo() throws Exception {
        LocalMedia.picture("banner.png", 480, 90);
        LocalMedia.video("shop.mp4", 64, 48, 2000);
        CoverDesignActivity covers = openCovers();
        click(covers.findViewById(R.id.btnChooseVideo2));
        pick(covers);
        JJCropImageActivity crop = (JJCropImageActivity) follow(covers, JJCropImageActivity.class);
        JJCropImageView cropView = crop.findViewById(R.id.ci_cropImageView);
        waitFrames("picture to crop", () -> cropView.getCropBitmap() != null);
        tap(crop.getWindow().getDecorView(), "完成");
        CoverDesignThreeActivity three = (CoverDesignThreeActivity) follow(covers, CoverDesignThreeActivity.class);

        click(three.findViewById(R.id.relation1));
        pick(three);
        assertEquals("已关联", ((TextView) three.findViewById(R.id.relation1)).getText().toString());
        List<String> before = camera();
        click(three.findViewById(R.id.btnSave));
        waitFrames("all saved", () -> ShadowToast.showedToast("已全部保存到相册"));
        for (int tip : new int[]{R.id.tip1, R.id.tip2, R.id.tip3}) {
            assertEquals("已生成", ((TextView) three.findViewById(tip)).getText().toString());
        }
        // the linked part joined to its video, the other two saved as pictures
        List<String> saved = camera();
        saved.removeAll(before);
        assertEquals(saved.toString(), 1, saved.stream().filter(n -> n.endsWith(".mp4")).count());
        assertEquals(saved.toString(), 2, saved.stream().filter(n -> n.endsWith(".jpg")).count());
    }

    private static List<String> camera() {
        String[] names = new File(FileConfig.INSTANCE.getCAMERA()).list();
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    private CoverDesignActivity openCovers() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll6));
        return (CoverDesignActivity) follow(main, CoverDesignActivity.class);
    }

    /** Picks the first medium the chooser lists. */
    private static void pick(Activity from) {
        Activity chooser = follow(from, JJChooseMediaActivity.class);
        RecyclerView list = chooser.findViewById(R.id.acm_media_list);
        waitFrames("media listed", () -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.icp_image));
        assertTrue(chooser.isFinishing());
    }
}
