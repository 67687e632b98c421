/*
 * A Robolectric test of SubscribeActivity that checks the subscribed category tabs and their video
 * feed and filters the feed by a sub-category. It then changes the subscription in a dialog and
 * confirms on a new screen that the server kept the change.
 */
package com.video.edit.skt.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.source.SourceVideoFragment;
import com.video.edit.skt.ui.subscribe.SubscribeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The subscribed categories, their feed, and changing them. */
public class SubscribeTest extends ContentTestBase {

    @Test
    public void subscriptionsShowTheirFeedAndAreSaved() {
        agreementAccepted();
        MainActivity main = start(MainActivity.class);
        login(main, VIP_MOBILE);
        click(main.findViewById(R.id.subscribe));
        SubscribeActivity sub = (SubscribeActivity) follow(main, SubscribeActivity.class);
        View tabs = sub.findViewById(R.id.mMagicIndicator);
        // Tabs are waited for by label, and both stub subscriptions appear.
        waitUntil("subscribed tabs", () -> textContaining(tabs, "美容美发") != null);
        assertTrue(textContaining(tabs, "餐饮美食").isShown());
        RecyclerView videos = list(sub.getSupportFragmentManager(), SourceVideoFragment.class);
        waitTitles(videos, "冬日暖锅，今晚就来一顿", "新品蛋糕上市，第二件半价");
        click(textView(sub.findViewById(R.id.rv), "甜品烘焙"));
        // Choosing 甜品烘焙 narrows the feed to its single video.
        waitTitles(videos, "新品蛋糕上市，第二件半价");

        // the dialog keeps at least one category, then saves the choice
        click(sub.findViewById(R.id.more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View grid = dialog.findViewById(R.id.rv);
        click(textView(grid, "餐饮美食"));
        click(textView(grid, "美容美发"));
        click(dialog.findViewById(R.id.submit));
        // Unticking both categories leaves none selected, so submit is refused with this toast and
        // the dialog stays open.
        assertEquals("请至少选择一个分类", toast());
        click(textView(grid, "教育培训"));
        clickAgain(dialog.findViewById(R.id.submit));
        // The dialog closes once the choice is saved.
        waitUntil("saved", () -> !dialog.isShowing());
        assertNull(textContaining(tabs, "美容美发"));
        assertTrue(textContaining(tabs, "教育培训").isShown());
        // The tabs and the feed now follow 教育培训.
        waitTitles(videos, "暑期英语班火热报名中");

        // the server kept it: a new screen shows the user's own category and the saved one
        SubscribeActivity again = start(SubscribeActivity.class);
        View tabs2 = again.findViewById(R.id.mMagicIndicator);
        waitUntil("tabs", () -> textContaining(tabs2, "教育培训") != null);
        assertTrue(textContaining(tabs2, "餐饮美食").isShown());
        // 美容美发 stays gone on the new screen, so the saved choice came from the server and not from
        // the old screen.
        assertNull(textContaining(tabs2, "美容美发"));
    }
}
