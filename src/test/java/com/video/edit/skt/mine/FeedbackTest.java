/*
 * A logged-in user sends feedback text and waits for the success toast, then opens the history
 * screen and finds that text in its only row.
 */
package com.video.edit.skt.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.FeedbackActivity;
import com.video.edit.skt.ui.activity.FeedbackListActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Test;

/** Feedback sent, then found in the feedback history. */
public class FeedbackTest extends MineTestBase {

    @Test
    public void feedbackSentAndListedInHistory() {
        agreementAccepted();
        KvUserInfo.INSTANCE.outLogin();
        loginAs(start(MainActivity.class), USER_MOBILE);
        FeedbackActivity a = start(FeedbackActivity.class);
        ((EditText) a.findViewById(R.id.editText)).setText("希望增加更多美发模板");
        click(a.findViewById(R.id.ok));
        waitUntil("sent", () -> "提交成功".equals(toast()));

        // list waits for exactly one row, so any earlier feedback stored for this user would keep
        // that wait from passing.
        tap(textView(root(a), "历史反馈"));
        Activity history = follow(a, FeedbackListActivity.class);
        View row = list(history, 1).getChildAt(0);
        assertEquals("希望增加更多美发模板", text(row, R.id.text));
    }
}
