/*
 * Checks the customer-acquisition task screens and the de-duplication effects screen by starting
 * them directly after a login. Server data is seeded with TestData.put before a screen starts, and
 * what a screen sends is read back with TestData.get, so seeding must come before the screen's
 * first load. CommonConfig values such as the task id are set beforehand, as these screens are
 * started without the extras a caller would give. Rows are reached through row, which scrolls
 * first, and work the app runs on timers or polls is advanced with waitClock rather than
 * waitUntil.
 */
package com.video.edit.skt.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.hjq.http.EasyConfig;
import com.video.edit.skt.R;
import com.video.edit.skt.config.CommonConfig;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.home.CustomerListActivity;
import com.video.edit.skt.ui.home.GetCustomerEditActivity;
import com.video.edit.skt.ui.home.GetCustomerListActivity;
import com.video.edit.skt.ui.home.GetVideoModelActivity;
import com.video.edit.skt.ui.home.VideoGetCustomerActivity;
import com.video.edit.skt.ui.home.VideoListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import stubserver.TestData;

/** The screens nothing opens: customer-acquisition tasks and the server de-duplication effects. */
public class CustomerTaskTest extends ContentTestBase {

    /** Logs in; the home page then puts the user's token into the EasyHttp headers. */
    static void loggedInAs(String mobile) {
        agreementAccepted();
        // login logs out first, so calling loggedInAs twice in one test switches the user, as the
        // first test does.
        login(start(MainActivity.class), mobile);
        start(MainActivity.class);
    }

    @Test
    public void keywordTasksAreForVipAndAddedFromTheEditScreen() {
        loggedInAs(USER_MOBILE);
        VideoGetCustomerActivity refused = start(VideoGetCustomerActivity.class);
        click(refused.findViewById(R.id.ivGjchk));
        // A plain user is refused with a toast; the tasks screen is not opened.
        waitToast("开通会员后可使用获客功能");

        loggedInAs(VIP_MOBILE);
        VideoGetCustomerActivity entry = start(VideoGetCustomerActivity.class);
        click(entry.findViewById(R.id.ivGjchk));
        GetCustomerListActivity tasks = (GetCustomerListActivity) follow(entry, GetCustomerListActivity.class);
        TextView quota = tasks.findViewById(R.id.tv_msg);
        // The quota line holds the cap of 5 and the running count, 0 before any task is added,
        // with the no-data view shown.
        waitUntil("quota", () -> quota.getText().toString().equals("可获取运行中任务总数量为5个,当前运行中0个"));
        assertTrue(tasks.findViewById(R.id.ll_nodata).isShown());
        assertTrue(textContaining(tasks.getWindow().getDecorView(), "关键词获客").isShown());

        // The add button has no id, so it is found as the first clickable ImageView with no id in
        // the tree; another such view earlier in the layout would be tapped instead.
        click(find(tasks.getWindow().getDecorView(), v -> v instanceof android.widget.ImageView && v.hasOnClickListeners()
                && v.getParent() != null && v.getId() == View.NO_ID));
        GetCustomerEditActivity edit = (GetCustomerEditActivity) follow(tasks, GetCustomerEditActivity.class);
        ((EditText) edit.findViewById(R.id.tv_task_name)).setText("火锅团购咨询");
        ((EditText) edit.findViewById(R.id.tv_url)).setText("火锅 团购");
        click(edit.findViewById(R.id.tv_save));
        // The empty keyword check runs on the click itself, so the toast is read at once without
        // waiting.
        assertEquals("评论筛选关键词不能为空!", toast());
        // The keyword dialog lists these server words; opening it earlier would show an empty
        // choice.
        waitUntil("system words", () -> !edit.getMSystemWordList().isEmpty());
        click(edit.findViewById(R.id.ll_keyword1));
        // The dialog has its own window, so every window's root is searched for the word.
        waitUntil("keyword dialog", () -> inAnyWindow("多少钱") != null);
        View word = inAnyWindow("多少钱");
        click(word);
        // Confirm is looked up from the word's root view, in the dialog's window.
        click(word.getRootView().findViewById(R.id.tv_confirm));
        assertEquals("多少钱", ((TextView) edit.findViewById(R.id.tv_keyword1)).getText().toString());
        // tv_save was tapped a moment ago, so clickAgain waits past the guard's half second.
        clickAgain(edit.findViewById(R.id.tv_save));
        waitUntil("added", edit::isFinishing);
        assertEquals("添加成功", toast());

        // Resuming the list screen is what makes it ask for the tasks again here.
        new android.app.Instrumentation().callActivityOnResume(tasks); // back from the edit screen
        RecyclerView rows = tasks.findViewById(R.id.rv_list);
        waitUntil("task listed", () -> rows.getChildCount() == 1);
        assertEquals("火锅团购咨询", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("运行中", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // The running count went from 0 to 1 with the added task.
        assertEquals("可获取运行中任务总数量为5个,当前运行中1个", quota.getText().toString());
    }

    @Test
    public void aTaskSaveThatFailsSaysSo() {
        loggedInAs(VIP_MOBILE);
        CommonConfig.INSTANCE.setEdit(false);
        GetCustomerEditActivity edit = start(GetCustomerEditActivity.class);
        ((EditText) edit.findViewById(R.id.tv_task_name)).setText("火锅团购咨询");
        waitUntil("system words", () -> !edit.getMSystemWordList().isEmpty());
        edit.setKeywords("多少钱"); // as the keyword dialog leaves it (DialogX serves one test a class here)
        // Replacing the token header makes the server answer 401, which the screen shows with the
        // code in the toast.
        EasyConfig.getInstance().addHeader("Skt-Authorization", "expired"); // the session ends before the save
        click(edit.findViewById(R.id.tv_save));
        waitToast("服务器请求异常(401)");
        // The failed save must leave the form open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void tickedRowsAreExportedAndEachTaskListsItsOwnLeads() {
        loggedInAs(VIP_MOBILE);
        // Two completed video tasks (the keyword test's list and running count stay empty), two videos of the first, a lead of each.
        TestData.put(server, "tasks", "[{\"id\":9001,\"userId\":\"1\",\"mode\":\"2\",\"status\":2,\"title\":\"火锅视频\",\"addtime\":\"2024-05-02 10:00:00\"},"
                + "{\"id\":9002,\"userId\":\"1\",\"mode\":\"2\",\"status\":2,\"title\":\"烧烤视频\",\"addtime\":\"2024-05-01 10:00:00\"}]");
        TestData.put(server, "taskVideos", "[{\"id\":9201,\"userId\":\"1\",\"task_id\":9001,\"video_desc\":\"火锅上新\"},"
                + "{\"id\":9202,\"userId\":\"1\",\"task_id\":9001,\"video_desc\":\"火锅团购\"}]");
        // Each comment carries the task_id the leads screen filters by; 9001 and 9002 get one
        // each.
        TestData.put(server, "taskComments", "[{\"id\":9301,\"userId\":\"1\",\"task_id\":9001,\"username\":\"张三\",\"age\":30,\"comment\":\"多少钱\"},"
                + "{\"id\":9302,\"userId\":\"1\",\"task_id\":9002,\"username\":\"李四\",\"age\":28,\"comment\":\"在哪里\"}]");
        VideoGetCustomerActivity entry = start(VideoGetCustomerActivity.class);
        click(entry.findViewById(R.id.ivSphk));
        GetCustomerListActivity tasks = (GetCustomerListActivity) follow(entry, GetCustomerListActivity.class);
        RecyclerView taskRows = tasks.findViewById(R.id.rv_list);
        // Counts come from the adapter, as rows out of view have no child view.
        waitUntil("tasks listed", () -> taskRows.getAdapter() != null && taskRows.getAdapter().getItemCount() == 2);
        click(tasks.findViewById(R.id.ll_export));
        // Exporting with nothing ticked is refused on the click, before any request.
        assertEquals("请选择要导出的任务!", toast());
        click(row(taskRows, 0).findViewById(R.id.item_view));
        click(row(taskRows, 1).findViewById(R.id.item_view));
        assertTrue(row(taskRows, 1).findViewById(R.id.iv_check).isShown());
        // ll_export was tapped just before, so a plain click would be dropped by the guard.
        clickAgain(tasks.findViewById(R.id.ll_export));
        // The ticked ids are sent joined by commas in list order: 9001 then 9002 gives
        // "9001,9002".
        waitUntil("tasks exported", () -> TestData.get(server, "exports").contains("\"id_data\":\"9001,9002\""));

        click(row(taskRows, 0).findViewById(R.id.btnVideo));
        VideoListActivity videos = (VideoListActivity) follow(tasks, VideoListActivity.class);
        RecyclerView videoRows = videos.findViewById(R.id.rv_list);
        waitUntil("videos listed", () -> videoRows.getAdapter() != null && videoRows.getAdapter().getItemCount() == 2);
        click(row(videoRows, 0).findViewById(R.id.item_view));
        click(row(videoRows, 1).findViewById(R.id.item_view));
        // A plain click works here as this screen's ll_export was not tapped before.
        click(videos.findViewById(R.id.ll_export));
        waitUntil("videos exported", () -> TestData.get(server, "exports").contains("\"id_data\":\"9201,9202\""));

        // The second task's leads button; its leads screen must not show the first task's lead.
        click(row(taskRows, 1).findViewById(R.id.btnCustomer));
        CustomerListActivity leads = (CustomerListActivity) follow(tasks, CustomerListActivity.class);
        RecyclerView leadRows = leads.findViewById(R.id.rv_list);
        waitUntil("leads listed", () -> leadRows.getAdapter() != null && leadRows.getAdapter().getItemCount() > 0);
        // Only the comment with task_id 9002 is listed, one row of the two comments seeded.
        assertEquals(1, leadRows.getAdapter().getItemCount());
        assertEquals("李四", ((TextView) row(leadRows, 0).findViewById(R.id.tv_nick_name)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNothingLeavesNoOldRowToTap() {
        loggedInAs(VIP_MOBILE);
        // The video and lead screens started directly load the videos and leads of this task id.
        CommonConfig.INSTANCE.setTaskId("9001");
        TestData.put(server, "taskVideos", "[{\"id\":9201,\"userId\":\"1\",\"task_id\":9001,\"video_desc\":\"火锅上新\"}]");
        TestData.put(server, "taskComments", "[{\"id\":9301,\"userId\":\"1\",\"task_id\":9001,\"username\":\"张三\",\"age\":30,\"comment\":\"多少钱\"}]");
        // Both screens take the same steps, each started fresh with the one seeded row.
        for (Activity list : List.of(start(VideoListActivity.class), start(CustomerListActivity.class))) {
            RecyclerView rows = list.findViewById(R.id.rv_list);
            waitUntil("one row", () -> rows.getChildCount() == 1);
            EditText input = list.findViewById(R.id.input);
            input.setText("烧烤");
            // The search runs from the keyboard's search action on the input, as no button is
            // tapped.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitUntil("nothing found", () -> list.findViewById(R.id.ll_nodata).isShown());
            // Beyond the no-data view, the earlier row itself must be gone, or it could still be
            // tapped.
            waitUntil("old row gone", () -> rows.getChildCount() == 0);
        }
    }

    @Test
    public void aLeadRowShowsEachOfItsCountsOnce() {
        loggedInAs(VIP_MOBILE);
        CommonConfig.INSTANCE.setTaskId("9001");
        TestData.put(server, "taskComments", "[{\"id\":9301,\"userId\":\"1\",\"task_id\":9001,\"username\":\"张三\",\"age\":30,\"comment\":\"多少钱\","
                + "\"following_count\":3,\"digg_count\":10,\"aweme_count\":2}]");
        CustomerListActivity leads = start(CustomerListActivity.class);
        RecyclerView rows = leads.findViewById(R.id.rv_list);
        waitUntil("one row", () -> rows.getChildCount() == 1);
        // The three counts are joined by slashes in this order: 3, 10 and 2 give "3/10/2", each
        // shown once.
        assertEquals("3/10/2", ((TextView) row(rows, 0).findViewById(R.id.tv_counts)).getText().toString());
    }

    /** The row at this position, scrolled into view (a row is taller than half the screen). */
    static View row(RecyclerView rows, int position) {
        // scrollToPosition only asks for a layout, so the holder may exist just after a later
        // pass; hence the wait before reading it.
        rows.scrollToPosition(position);
        waitUntil("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The de-duplication effects screen, opened for the stand-in's video 201. */
    static Intent effectsForVideo201() {
        // The file name in this URL, video201.mp4, is the one the editor later gets under the
        // camera folder.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GetVideoModelActivity.class)
                .putExtra("videoId", "201").putExtra("videoUrl", server.baseUrl() + "files/video201.mp4");
    }

    @Test
    public void chosenEffectIsAppliedByTheServerAndOpensTheEditor() {
        loggedInAs(VIP_MOBILE);
        GetVideoModelActivity effects = start(GetVideoModelActivity.class, effectsForVideo201());
        View decor = effects.getWindow().getDecorView();
        waitUntil("effects", () -> textContaining(decor, "镜像") != null);
        click(effects.findViewById(R.id.tv_submit));
        // Submitting with no effect chosen is refused on the click.
        assertEquals("请选择去重特效!", toast());
        click(textContaining(decor, "镜像"));
        // tv_submit was tapped just before, so clickAgain waits past the guard.
        clickAgain(effects.findViewById(R.id.tv_submit));
        // The lambda cannot assign a local, so the array keeps the intent; getNextStartedActivity
        // hands each intent out once.
        Intent[] editor = new Intent[1];
        // waitClock lets the app's delayed polls run, which waitUntil would not advance here.
        waitClock("editor", () -> (editor[0] = shadowOf(effects).getNextStartedActivity()) != null);
        assertEquals(VideoEditorDemoActivity.class.getName(), editor[0].getComponent().getClassName());
        assertEquals(new File(FileConfig.INSTANCE.getCAMERA(), "video201.mp4").getAbsolutePath(), editor[0].getStringExtra("localPath"));
        assertEquals("201", editor[0].getStringExtra("videoId"));
    }

    @Test
    public void aPollTheServerRefusesClosesTheProcessingDialog() {
        loggedInAs(VIP_MOBILE);
        GetVideoModelActivity effects = start(GetVideoModelActivity.class, effectsForVideo201());
        waitUntil("effects", () -> textContaining(effects.getWindow().getDecorView(), "镜像") != null);
        // The processing message is set as a submit would before polling; the test checks the
        // dialog is not showing after the refused poll.
        effects.getLoadingUtil().setMessage("视频正在处理中...");
        // An unknown task id gets code 404, which the screen turns into the toast below and a
        // closed dialog.
        effects.getVideoNotify("no-such-task"); // the stand-in answers code 404 for a task it does not know
        waitToast("数据异常!");
        assertFalse(effects.getLoadingUtil().isShowing());
    }

    @Test
    public void leavingWhileTheProcessedVideoDownloadsDoesNotCrash() {
        loggedInAs(VIP_MOBILE);
        // The controller is kept to pause, stop and destroy the screen midway.
        ActivityController<GetVideoModelActivity> screen = Robolectric.buildActivity(GetVideoModelActivity.class, effectsForVideo201()).setup();
        GetVideoModelActivity effects = screen.get();
        View decor = effects.getWindow().getDecorView();
        waitUntil("effects", () -> textContaining(decor, "镜像") != null);
        click(textContaining(decor, "镜像"));
        click(effects.findViewById(R.id.tv_submit));
        // The processing dialog is showing right after the click.
        assertTrue(effects.getLoadingUtil().isShowing());
        long end = System.currentTimeMillis() + 15_000; // one task at a time: the screen is left as soon as the download begins
        // runOneTask keeps later tasks queued, so the screen is destroyed with the download still
        // pending; if the dialog never closes the loop ends after 15 seconds.
        while (effects.getLoadingUtil().isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        screen.pause().stop().destroy();
        // Passes when the download's end starts an activity after the destroy without throwing.
        waitClock("download handled", () -> shadowOf(effects).getNextStartedActivity() != null);
    }
}
