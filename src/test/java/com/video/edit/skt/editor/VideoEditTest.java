/*
 * Robolectric tests of the video editor. Clips written by LocalMedia are picked in the selector
 * and opened in the editor, where filters, subtitles and transitions are applied and play and
 * export are refused by the unlicensed engine. The export gate for a server material video is
 * reached through serverVideoWithWatermark, which opens the editor with loadFromFile. The last
 * test re-runs engine initialisation and reads the logged licence error. tapJoin and field reach
 * private view and layer state by reflection.
 */
package com.video.edit.skt.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.editvideo.VideoEditSelectorResActivity;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.bridatix.editvideo.dialog.FilterDialog;
import com.bridatix.editvideo.popup.ExportPopupWindow;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.videoeditor.LanSoEditor;
import com.video.edit.skt.R;
import com.video.edit.skt.launch.InitUtil;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.ae.dialog.WaterTrailerDialog;
import com.video.edit.skt.ui.mine.TwoButtonDialog;
import com.video.edit.skt.ui.mine.VIPHintDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.TestData;

/**
 * Two picked clips are filtered and subtitled, but the unlicensed engine refuses to play and to
 * export them; the export gate of a server video (VIP with quota only), behind which the engine
 * refuses too; the engine's licence check at start.
 */
public class VideoEditTest extends EditorTestBase {

    @Test
    public void twoPickedClipsAreFilteredAndSubtitledButTheUnlicensedEngineRefusesToPlayAndExport() throws Exception {
        // 2000 ms plus 1000 ms gives the 3_000_000 µs track duration the editor is waited for.
        LocalMedia.video("shop.mp4", 64, 48, 2000);
        LocalMedia.video("dish.mp4", 64, 48, 1000);
        MainActivity main = start(MainActivity.class);
        loginAs(main, VIP_MOBILE);
        click(main.findViewById(R.id.ll8));

        VideoEditSelectorResActivity picker = (VideoEditSelectorResActivity) follow(main, VideoEditSelectorResActivity.class);
        RecyclerView videos = picker.findViewById(R.id.video_edit_selector_rv_video);
        waitFrames("the phone's videos listed", () -> videos.getChildCount() == 2);
        click(videos.getChildAt(0).findViewById(R.id.bridatix_media_check));
        click(videos.getChildAt(1).findViewById(R.id.bridatix_media_check));
        click(picker.findViewById(R.id.video_edit_selector_tv_next));

        VideoEditorDemoActivity editor = (VideoEditorDemoActivity) follow(picker, VideoEditorDemoActivity.class);
        // The player reports durations in microseconds.
        waitFrames("both clips on the track", () -> editor.getEditPlayer().getDurationUs() == 3_000_000L);
        List<ConnectLayer> clips = editor.presenter.getConnectLayers();
        assertEquals(2, clips.size());
        closeFailureDialog("处理失败");  // the preview, refused
        click(editor.findViewById(R.id.v_play));
        closeFailureDialog("处理失败");
        // After the refused play the player is stopped and still at time 0.
        assertFalse(editor.getEditPlayer().isPlaying());
        assertEquals(0, editor.getEditPlayer().getCurrentTimeUs());

        // 剪辑 > 滤镜 > Amaro on the current clip
        tap(editor.getRvVideoOperate(), "剪辑");
        tap(editor.findViewById(R.id.rv_clip), "滤镜");
        Dialog filters = showing(FilterDialog.class);
        tap(filters.getWindow().getDecorView(), "Amaro");
        // The private filter field of the current clip's layer is read by reflection; a non-null
        // value shows Amaro was applied to that clip.
        assertNotNull(field(editor.presenter.getCurrentConnectLayer().getLsoConcatVideoLayer(), "filter"));
        filters.dismiss();
        // Leaving the clip tools brings back the main operation list, where the next tap is made.
        click(editor.findViewById(R.id.video_edit_iv_return));

        // 文字 > new subtitle
        tap(editor.getRvVideoOperate(), "文字");
        click(latestPopup().getContentView().findViewById(R.id.create_subtitle_ll));
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(input.getWindow().getDecorView(), v -> v instanceof EditText)).setText("春季上新");
        click(input.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFrames("subtitle layer", () -> subtitles(editor).contains("春季上新"));

        // A snapshot of the output files; if it is equal after the refused 720 export, nothing was
        // written.
        List<String> before = outputFiles();
        click(editor.findViewById(R.id.video_edit_tv_export));
        click(latestPopup().getContentView().findViewById(R.id.btn_720));
        closeFailureDialog("处理失败");
        assertRefusedUnlicensed("LSOEditPlayer: export");
        assertEquals(before, outputFiles());
        // No activity is started after the refused export.
        assertNull(shadowOf(editor).peekNextStartedActivity());
    }

    @Test
    public void closingTheTransitionToolsKeepsTheTransitionChosenBefore() throws Exception {
        LocalMedia.video("front.mp4", 64, 48, 2000);
        LocalMedia.video("menu.mp4", 64, 48, 1000);
        MainActivity main = start(MainActivity.class);
        loginAs(main, VIP_MOBILE);
        click(main.findViewById(R.id.ll8));
        VideoEditSelectorResActivity picker = (VideoEditSelectorResActivity) follow(main, VideoEditSelectorResActivity.class);
        RecyclerView videos = picker.findViewById(R.id.video_edit_selector_rv_video);
        // At least two rows are waited for, but only the first two are picked.
        waitFrames("the phone's videos listed", () -> videos.getChildCount() >= 2);
        click(videos.getChildAt(0).findViewById(R.id.bridatix_media_check));
        click(videos.getChildAt(1).findViewById(R.id.bridatix_media_check));
        click(picker.findViewById(R.id.video_edit_selector_tv_next));
        VideoEditorDemoActivity editor = (VideoEditorDemoActivity) follow(picker, VideoEditorDemoActivity.class);
        waitFrames("both clips on the track", () -> editor.presenter.getConnectLayers().size() == 2);
        closeFailureDialog("处理失败");

        // 叠化 on the join of the two clips, confirmed; then the tools opened again and closed
        ThumbnailsView strips = editor.findViewById(R.id.thumbnails_view);
        // The first tap on the join opens the transition tools, where 叠化 is chosen and confirmed;
        // the second tap reopens them only to close them.
        tapJoin(strips);
        tap(latestPopup().getContentView().findViewById(R.id.rv_trans_anim), "叠化");
        click(latestPopup().getContentView().findViewById(R.id.iv_confirm));
        tapJoin(strips);
        click(latestPopup().getContentView().findViewById(R.id.iv_close));
        // The transition is stored on the clip before the join, so the first layer is checked for
        // the index of 叠化.
        assertEquals("叠化 stays on the join", 1, editor.presenter.getConnectLayers().get(0).getTransitionIndex());
    }

    /** Taps the transition button on the join after the first clip's strip, where the strip view draws it. */
    private static void tapJoin(ThumbnailsView strips) throws Exception {
        // Drawing once onto an offscreen bitmap lets the view lay out its strips, so the
        // transition rect used below is the one it draws.
        strips.draw(new Canvas(Bitmap.createBitmap(strips.getWidth(), strips.getHeight(), Bitmap.Config.ARGB_8888)));
        // The manager is a private field, reached by reflection.
        Field manager = ThumbnailsView.class.getDeclaredField("thumbnailsManager");
        manager.setAccessible(true);
        // Strip 0 is the first clip; its transition rect is the join that follows it.
        RectF join = ((ThumbnailsManager) manager.get(strips)).getThumbnailStrips().get(0).getTransitionRectF();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A DOWN and then an UP at the rect's centre, both at time 0, form a single tap.
            strips.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, join.centerX(), join.centerY(), 0));
        }
        // Posted work is run so the caller finds the transition popup with latestPopup.
        settle();
    }

    @Test
    public void serverVideoExportIsRefusedToNonVip() throws Exception {
        VideoEditorDemoActivity editor = serverVideoWithWatermark(USER_MOBILE);
        click(editor.findViewById(R.id.video_edit_tv_export));
        waitFrames("VIP hint", () -> showing(VIPHintDialog.class) != null);
        // A non-VIP user gets the hint and the export popup never opens.
        assertFalse(latestPopup() instanceof ExportPopupWindow);
        settle();
        assertNull(shadowOf(editor).peekNextStartedActivity());
    }

    @Test
    public void serverVideoExportOfVipIsConfirmedThenRefusedByTheUnlicensedEngineAndNotCounted() throws Exception {
        VideoEditorDemoActivity editor = serverVideoWithWatermark(VIP_MOBILE);
        click(editor.findViewById(R.id.video_edit_tv_export));
        waitFrames("quota confirmation", () -> showing(TwoButtonDialog.class) != null);
        Dialog confirm = showing(TwoButtonDialog.class);
        // The confirmation states a cost of 1 and 20 compositions remaining.
        assertNotNull(textView(confirm.getWindow().getDecorView(), "本次合成消耗1次合成次数，当前剩余20次"));
        click(confirm.findViewById(R.id.submit2));
        List<String> before = outputFiles();
        // After confirming, the 480 option of the export popup starts the export that the engine
        // refuses.
        click(latestPopup().getContentView().findViewById(R.id.btn_480));
        closeFailureDialog("处理失败");
        assertRefusedUnlicensed("LSOEditPlayer: export");
        assertEquals(before, outputFiles());
        assertNull(shadowOf(editor).peekNextStartedActivity());
        // nothing was recorded, so the composition was not counted
        JsonObject status = JsonParser.parseString(api("api/user/material/video/count/status?materialId=201"))
                .getAsJsonObject().getAsJsonObject("data");
        // The status of material 201 still shows 20 total and 0 created, so the refused export
        // used no quota.
        assertEquals(20, status.get("videoCountTotal").getAsInt());
        assertEquals(0, status.get("singleCreatedCount").getAsInt());
    }

    @Test
    public void engineStartWithoutKeyFileReportsMissingLicence() {
        // The log is cleared so only messages from this initialisation are checked.
        ShadowLog.clear();
        // The flag is cleared so init runs its work again in this test.
        InitUtil.INSTANCE.setInit(false);
        InitUtil.INSTANCE.init(RuntimeEnvironment.getApplication());
        List<String> errors = ShadowLog.getLogsForTag("LanSongSDK").stream()
                .filter(l -> l.type == Log.ERROR).map(l -> l.msg).collect(Collectors.toList());
        // errors.toString is the failure message, so a failing run shows what was logged at error
        // level.
        assertTrue(errors.toString(), errors.stream().anyMatch(m -> m.contains("rui_BridaTixSDK_android_26.key")));
        // The request hook stays set even though the licence check failed.
        assertNotNull("the app's hook is still set", LanSoEditor.bridaTixRequest);
    }

    /** A material video opened in the editor as "做同款" does, with the shop's watermark added (a server video exports only with one). */
    private VideoEditorDemoActivity serverVideoWithWatermark(String mobile) throws Exception {
        MainActivity main = start(MainActivity.class);
        loginAs(main, mobile);
        MediaBean bean = new MediaBean();
        // The material clip is written to DCIM; the bean carries only its path and MIME type.
        bean.path = LocalMedia.write(Environment.DIRECTORY_DCIM, "video201.mp4", TestData.mp4(64, 48, 2000)).getPath();
        bean.type = "video/mp4";
        // Opens the clip as material "201", the same id whose count status the VIP export test
        // reads.
        VideoEditorDemoActivity.loadFromFile(main, "201", bean);
        VideoEditorDemoActivity editor = (VideoEditorDemoActivity) follow(main, VideoEditorDemoActivity.class);
        // Any positive duration means the single clip is on the track.
        waitFrames("clip on the track", () -> editor.getEditPlayer().getDurationUs() > 0);
        closeFailureDialog("处理失败");  // the preview, refused
        tap(editor.getRvVideoOperate(), "更多");
        tap(editor.findViewById(R.id.rv_video_operate2), "水印");
        Dialog water = showing(WaterTrailerDialog.class);
        RecyclerView list = water.findViewById(R.id.waterListRv);
        waitFrames("watermarks listed", () -> list.getChildCount() > 0);
        // The first watermark in the list is chosen.
        click(list.getChildAt(0));
        click(water.findViewById(R.id.btnEnsure));
        // A watermark counts as added once a layer of type water_mark is present.
        waitFrames("watermark layer", () -> editor.presenter.getAddedLayers().stream().anyMatch(l -> "water_mark".equals(l.getType())));
        return editor;
    }

    /**
     * Reads a private LSOLayer field by name; a wrong name throws NoSuchFieldException.
     */
    private static Object field(LSOLayer layer, String name) throws Exception {
        Field f = LSOLayer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(layer);
    }
}
