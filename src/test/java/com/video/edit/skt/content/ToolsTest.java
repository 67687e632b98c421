/*
 * Robolectric tests for three tools reached from the app: the watermark remover, the moments list
 * and the prohibited-word check. Each test starts MainActivity and grants storage permission
 * first, because saves land in FileConfig's camera folder, which the tests then inspect. Results
 * are read from toasts, the system clipboard, started-activity intents and the spans of the
 * checked text.
 */
package com.video.edit.skt.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bridatix.editvideo.VideoEditSelectorResActivity;
import com.video.edit.skt.R;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.contraband.ContrabandActivity;
import com.video.edit.skt.ui.haircircle.HaircircleActivity;
import com.video.edit.skt.ui.haircircle.HaircircleFragment;
import com.video.edit.skt.ui.home.RemoveWatermarkActivity;
import com.video.edit.skt.ui.source.SourceVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

/** Removing a watermark, moments material and the prohibited-word check. */
public class ToolsTest extends ContentTestBase {

    /**
     * Returns the text of the first item of the primary clip, and throws if nothing has been
     * copied yet.
     */
    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Grants both storage permissions on the shadow application, so saving files needs no
     * permission prompt.
     */
    static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void removeWatermarkResolvesTheShareLinkAndSavesTheVideo() {
        agreementAccepted();
        grantStorage();
        MainActivity main = start(MainActivity.class);
        // ll3 on the home tab opens the watermark tool.
        click(main.getSupportFragmentManager().findFragmentByTag("main_frag_0").requireView().findViewById(R.id.ll3));
        RemoveWatermarkActivity tool = (RemoveWatermarkActivity) follow(main, RemoveWatermarkActivity.class);
        EditText input = tool.findViewById(R.id.et_content);

        click(tool.findViewById(R.id.tv_submit));
        assertEquals("请输入视频链接", toast());
        input.setText("看看这个视频");
        clickAgain(tool.findViewById(R.id.tv_submit));
        // Text without a link is rejected the same way as empty input.
        assertEquals("请输入视频链接", toast());
        input.setText("看看这个 https://www.example.com/video/1 ");
        clickAgain(tool.findViewById(R.id.tv_submit));
        // A link the stub server cannot resolve ends in this failure toast, and the result panel
        // ll_two stays hidden.
        waitToast("操作失败，请检查视频链接是否有误!");
        assertFalse(tool.findViewById(R.id.ll_two).isShown());

        // Robolectric's media player plays what it is told about
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "files/douyin1.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The link sits inside surrounding share text, so the tool has to pick it out before
        // asking the server.
        input.setText("3.84 复制打开抖音，看看【小店开业】 https://v.douyin.com/iRNBho6u/ 复制此链接");
        clickAgain(tool.findViewById(R.id.tv_submit));
        waitUntil("video", () -> tool.findViewById(R.id.ll_two).isShown());
        // On success, the input panel ll_one gives way to the result panel.
        assertFalse(tool.findViewById(R.id.ll_one).isShown());
        click(tool.findViewById(R.id.tv_copy_title));
        assertEquals("小店开业第一天，排队的人太多了", clipboard());
        click(tool.findViewById(R.id.tv_copy_link));
        // The copied link is the resolved video file on the stub server, not the short link that
        // was entered.
        assertEquals(server.baseUrl() + "files/douyin1.mp4", clipboard());
        click(tool.findViewById(R.id.tv_save));
        waitToast("下载成功");
        // listFiles keeps only .mp4 names, and exactly one non-empty file shows the download was
        // written once. If the folder is missing, listFiles returns null and the length check
        // throws.
        File[] saved = new File(FileConfig.INSTANCE.getCAMERA()).listFiles((d, n) -> n.endsWith(".mp4"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void momentsListCopiesSharesAndSavesImages() {
        agreementAccepted();
        grantStorage();
        MainActivity main = start(MainActivity.class);
        // ll4 opens the moments list.
        click(main.getSupportFragmentManager().findFragmentByTag("main_frag_0").requireView().findViewById(R.id.ll4));
        HaircircleActivity moments = (HaircircleActivity) follow(main, HaircircleActivity.class);
        waitUntil("tabs", () -> textContaining(moments.findViewById(R.id.mMagicIndicator), "节日祝福") != null);
        RecyclerView rv = list(moments.getSupportFragmentManager(), HaircircleFragment.class);
        // Three moments must be loaded and at least two rows laid out, so getChildAt(1) exists.
        waitUntil("moments", () -> titles(rv).size() == 3 && rv.getChildCount() >= 2);
        View row = rv.getChildAt(1);
        assertEquals("端午安康！\n到店消费即送粽子一份\u00a0。", ((TextView) row.findViewById(R.id.tvHtml)).getText().toString());
        assertEquals("节日祝福", ((TextView) row.findViewById(R.id.tvType)).getText().toString());

        click(row.findViewById(R.id.submit1));
        // The text shown has a no-break space before 。 but the copied text has it removed, so 一份
        // followed by the space and 。 becomes 一份。.
        assertEquals("端午安康！\n到店消费即送粽子一份。", clipboard());
        click(row.findViewById(R.id.submit2));
        // Sharing fails here and reports it with a toast.
        waitUntil("share result", () -> String.valueOf(toast()).startsWith("分享失败"));

        row.findViewById(R.id.thumb).performLongClick();
        idle();
        // Long-pressing the thumbnail opens a dialog. Its submit2 saves the image as moment502.png
        // in the camera folder.
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.submit2));
        waitToast("已下载到相册");
        assertTrue(new File(FileConfig.INSTANCE.getCAMERA(), "moment502.png").isFile());
    }

    @Test
    public void prohibitedWordsAreMarkedRedThenLeadToVideos() throws Exception {
        agreementAccepted();
        grantStorage();
        MainActivity main = start(MainActivity.class);
        login(main, VIP_MOBILE);
        ContrabandActivity check = start(ContrabandActivity.class);
        click(check.findViewById(R.id.submit2));
        // Empty input only raises this toast.
        assertEquals("请输入要检测的语句!", toast());
        String text = "全市第一的火锅，绝对正宗，第一口就爱上";
        ((EditText) check.findViewById(R.id.input)).setText(text);
        clickAgain(check.findViewById(R.id.submit2));
        TextView result = check.findViewById(R.id.check);
        waitUntil("result", () -> result.getText().length() > 0);
        Spanned marked = (Spanned) result.getText();
        ForegroundColorSpan[] red = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
        // getSpans returns spans in no set order, so they are sorted by start. For this sample the
        // starts are 2 and 13 for the two 第一 and 8 for 绝对.
        int[][] ranges = Arrays.stream(red).map(s -> new int[]{marked.getSpanStart(s), marked.getSpanEnd(s)})
                .sorted((a, b) -> a[0] - b[0]).toArray(int[][]::new);
        // There are three red spans: both occurrences of 第一 and the one of 绝对.
        assertEquals(3, ranges.length);
        assertEquals(text.indexOf("第一"), ranges[0][0]);
        assertEquals(text.indexOf("绝对"), ranges[1][0]);
        assertEquals(text.lastIndexOf("第一"), ranges[2][0]);

        click(check.findViewById(R.id.submit3));
        // submit3 copies the original input text.
        assertEquals(text, clipboard());

        click(check.findViewById(R.id.submit4));
        // submit4 stores the checked text in the companion's check_word and shows a dialog.
        assertEquals(text, ContrabandActivity.Companion.getCheck_word());
        Dialog next = ShadowDialog.getLatestDialog();
        click(next.findViewById(R.id.submit2));
        Intent online = shadowOf(check).getNextStartedActivity();
        assertEquals(SourceVideoActivity.class.getName(), online.getComponent().getClassName());
        // The dialog's submit2 starts SourceVideoActivity and dismisses the dialog.
        assertFalse(next.isShowing());
        // The captured intent is used to actually start that screen, which must lay out its
        // rightText view.
        SourceVideoActivity videos = start(SourceVideoActivity.class, online);
        assertNotNull(videos.findViewById(R.id.rightText));

        clickAgain(check.findViewById(R.id.submit4));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit1));
        // Each getNextStartedActivity call pops one start, so the poll keeps taking intents until
        // the picker's intent appears.
        waitUntil("picker", () -> {
            Intent i = shadowOf(check).getNextStartedActivity();
            return i != null && VideoEditSelectorResActivity.class.getName().equals(i.getComponent().getClassName());
        });
    }
}
