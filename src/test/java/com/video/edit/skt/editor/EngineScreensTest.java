/*
 * Starts the engine's own screens from a bare FragmentActivity, using MediaMergeData built from
 * local test videos. The edit screen must reach its edit menu, after which its preview is refused
 * and its error toast shown. The puzzle screen must show one strip row per clip. A drag reported
 * through the strip's private touch helper must reorder the composition, and a tap on a clip must
 * then move the current time to where that clip starts. Two further tests work on engine parts
 * without a screen: the text colour adapter, bound row by row, and a timeline bar whose times are
 * updated.
 */
package com.video.edit.skt.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.activity.EditVideoPuzzleActivity;
import com.lansosdk.edit.adapter.EditMyTextColorAdapter;
import com.lansosdk.edit.manager.EditCompositionManager;
import com.lansosdk.edit.manager.EditTimeLinesManager;
import com.lansosdk.edit.widget.EditTimeLineView;
import com.lansosdk.edit.widget.EditTotalLayer;
import com.lansosdk.self.hlansong.bean.MediaMergeData;
import com.lansosdk.self.hlansong.bean.MediaMergeListInfo;
import com.lansosdk.videoeditor.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The engine's own edit screen, started with the user's clip, gets past initData (its wait
 * dialog comes from the request the app hands HLanSoEditor at start) to its edit menu; the
 * unlicensed engine refuses its preview, and the screen's error toast tells the user. The puzzle
 * screen shows its clips and takes a new order dragged on its strip; the text colour list and
 * the timeline bars of the edit screen.
 */
public class EngineScreensTest extends EditorTestBase {

    @Test
    public void editScreenOpensWithOwnClip() throws Exception {
        // One 6000 ms clip of the user's, given together with its length.
        MediaMergeData data = new MediaMergeData();
        data.setMediaMergeListInfos(new ArrayList<>(List.of(new MediaMergeListInfo(LocalMedia.video("mine.mp4", 64, 48, 6000), 6000))));
        // The edit screen is started through its static launch from a plain host and followed from
        // that host.
        FragmentActivity host = start(FragmentActivity.class);
        EditVideoOperateActivity.launch(host, data);

        EditVideoOperateActivity editor = (EditVideoOperateActivity) follow(host, EditVideoOperateActivity.class);
        // The edit menu holding 剪辑 shows that initData has taken in the clip.
        waitFrames("the edit menu after the clip is taken in", () -> find(editor.getRvVideoOperate(), shows("剪辑")) != null);
        waitFrames("the preview's refusal shown", () -> ShadowToast.showedToast("视频合成预览失败,请查看打印信息."));
        assertRefusedUnlicensed("LSOEditPlayer: play");
    }

    @Test
    public void puzzleShowsItsClipsOnTheStrip() throws Exception {
        // Two clips, 6 s and 2 s, should give two rows on the strip.
        EditVideoPuzzleActivity puzzle = openPuzzle(LocalMedia.video("walk.mp4", 64, 48, 6000), LocalMedia.video("wave.mp4", 64, 48, 2000));
        settle();
        assertEquals(2, ((RecyclerView) puzzle.findViewById(R.id.puzzleSwipe)).getChildCount());
    }

    @Test
    public void clipsDraggedIntoANewOrderArePlayedAndTappedInThatOrder() throws Exception {
        String longClip = LocalMedia.video("walk.mp4", 64, 48, 6000);
        String shortClip = LocalMedia.video("wave.mp4", 64, 48, 2000);
        EditVideoPuzzleActivity puzzle = openPuzzle(longClip, shortClip);
        SwipeRecyclerView strip = puzzle.findViewById(R.id.puzzleSwipe);
        // Waits until the second row has a view holder, since the drag needs both holders.
        waitFrames("the clips' strip laid out", () -> strip.findViewHolderForAdapterPosition(1) != null);

        // the long clip dragged behind the short one, as the strip's touch helper reports it
        Field helper = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
        // mItemTouchHelper is private in SwipeRecyclerView; reaching its listeners lets the test
        // report the drag without touch events.
        helper.setAccessible(true);
        DefaultItemTouchHelper drag = (DefaultItemTouchHelper) helper.get(strip);
        RecyclerView.ViewHolder first = strip.findViewHolderForAdapterPosition(0);
        // The three calls follow a drag: the first holder is selected, moved onto the second, then
        // released to idle.
        drag.getOnItemStateChangedListener().onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.getOnItemMoveListener().onItemMove(first, strip.findViewHolderForAdapterPosition(1));
        drag.getOnItemStateChangedListener().onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        // editCompositionManager is static, hence get(null).
        Field manager = EditVideoPuzzleActivity.class.getDeclaredField("editCompositionManager");
        manager.setAccessible(true);
        EditCompositionManager composition = (EditCompositionManager) manager.get(null);
        // After the drop the paths run short then long, and layer 1 holds the long clip.
        waitFrames("the composition in the strip's order", () -> List.of(shortClip, longClip).equals(composition.getPaths()));
        assertEquals(longClip, composition.getLayerByIndex(1).getAsset().getPath());

        settle();
        // Tapping the long clip, now second, moves the current time to its start: 00:02, the end
        // of the 2 s clip ahead of it.
        click(strip.findViewHolderForAdapterPosition(1).itemView);  // the long clip, now second
        assertEquals("00:02", ((TextView) puzzle.findViewById(R.id.eave_time_current)).getText().toString());
    }

    /** The puzzle screen started with a 6 s and a 2 s clip, once both are in its preview. */
    private static EditVideoPuzzleActivity openPuzzle(String longClip, String shortClip) {
        // The total of 00:08 is 6 s plus 2 s and shows once both clips are in the preview.
        MediaMergeData data = new MediaMergeData();
        data.setMediaMergeListInfos(new ArrayList<>(List.of(new MediaMergeListInfo(longClip, 6000), new MediaMergeListInfo(shortClip, 2000))));
        FragmentActivity host = start(FragmentActivity.class);
        EditVideoPuzzleActivity.launch(host, data);
        EditVideoPuzzleActivity puzzle = (EditVideoPuzzleActivity) follow(host, EditVideoPuzzleActivity.class);
        waitFrames("both clips in the preview", () -> {
            TextView total = puzzle.findViewById(R.id.eave_time_total);
            return total != null && "00:08".contentEquals(total.getText());
        });
        return puzzle;
    }

    @Test
    public void textColourListOffersEveryColour() {
        // Each row is created and bound by hand; each cell with a ColorDrawable background adds
        // its colour, so the list must equal the three given colours in order.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        EditMyTextColorAdapter adapter = new EditMyTextColorAdapter(RuntimeEnvironment.getApplication(), colours);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(i));
            adapter.onBindViewHolder(row, i);
            Drawable cell = row.itemView.findViewById(R.id.text_style_recyclerview_item_color).getBackground();
            if (cell instanceof ColorDrawable) shown.add(((ColorDrawable) cell).getColor());
        }
        assertEquals(List.of(Color.RED, Color.GREEN, Color.BLUE), shown);
    }

    @Test
    public void timelineBarUpdatedRightOfTheAreaEdgeKeepsItsTimes() throws Exception {
        // The manager works on a fresh EditTimeLineView that has had no layout, and its left limit
        // is set to 100 before the bar is added.
        EditTimeLinesManager bars = new EditTimeLinesManager(new EditTimeLineView(RuntimeEnvironment.getApplication()));
        bars.setEntiretyLeftLimit(100, false);
        String tune = LocalMedia.video("tune.mp4", 64, 48, 6000);
        EditTotalLayer music = new EditTotalLayer(new LSOAudioLayer(tune, 0), tune);
        bars.addTimeLine(music, bars.getPerBitmapWidth(), 100, "music");
        // The update is given in microseconds, 1 s to 3 s, while the bar's times read back in
        // seconds as 1 and 3.
        bars.upDateTimeLine(1_000_000L, 3_000_000L, music);
        assertEquals(1f, bars.getTimeLineStartTimeByIndex(0), 0.001f);
        assertEquals(3f, bars.getTimeLineEndTimeByIndex(0), 0.001f);
    }
}
