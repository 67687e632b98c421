/*
 * Checks the main screen's Mine tab for three cases: a VIP with a bound Douyin account and unread
 * messages, a plain user with nothing bound, and nobody logged in. Each test builds the main
 * activity through mineTab and keeps its controller in a field, so later steps can pause and
 * resume that same activity to make the tab refresh. Other tests follow the tab's entries to their
 * activities, mark messages read by opening the list, and start the member centre directly to
 * reach customer service.
 */
package com.video.edit.skt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.edit.skt.R;
import com.video.edit.skt.card.MyCardActivityNew;
import com.video.edit.skt.card.activity.FkldActivity;
import com.video.edit.skt.ui.activity.CoverDesignActivity;
import com.video.edit.skt.ui.activity.FeedbackActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.MyArticleActivity;
import com.video.edit.skt.ui.activity.MyPosterActivity;
import com.video.edit.skt.ui.activity.MyVideoActivity;
import com.video.edit.skt.ui.activity.ServiceActivity;
import com.video.edit.skt.ui.activity.VisitorActivity;
import com.video.edit.skt.ui.contraband.ContrabandActivity;
import com.video.edit.skt.ui.haircircle.HaircircleActivity;
import com.video.edit.skt.ui.mine.LoginCodeActivity;
import com.video.edit.skt.ui.mine.MineInfoActivity;
import com.video.edit.skt.ui.mine.MsgListActivity;
import com.video.edit.skt.ui.mine.SettingActivity;
import com.video.edit.skt.ui.mine.VipInfoActivity;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The Mine tab (user, quota, unread dot, Douyin/Kwai stats, entries through the login gate),
 * the system messages, the member centre (nothing in the app opens it) and its customer
 * service. The methods share the stand-in's data and run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MineTest extends MineTestBase {

    /**
     * Set by each mineTab call. Tests use it to pause and resume the screen or to read the
     * activity's started intents.
     */
    private ActivityController<MainActivity> controller;

    /** The main screen on its Mine tab, for the user logged in now (or nobody). */
    private View mineTab(String mobile) {
        agreementAccepted();
        KvUserInfo.INSTANCE.outLogin();
        // With a null mobile nobody logs in, so the tab shows its logged-out state.
        if (mobile != null) {
            loginAs(start(MainActivity.class), mobile);
        }
        // A fresh main activity is built after the login so it starts with that user; idle lets
        // its startup work run before the tab is clicked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity main = controller.get();
        click(textView(main.findViewById(R.id.tab), "我的"));
        return main.getSupportFragmentManager().findFragmentByTag("main_frag_3").requireView();
    }

    @Test
    public void a_vipDashboardShowsQuotaUnreadDotAndBoundDouyinStats() {
        View mine = mineTab(VIP_MOBILE);
        // The Douyin stats arrive asynchronously, so the test waits on one field and only then
        // asserts the rest.
        waitUntil("Douyin stats", () -> "12580".equals(text(mine, R.id.dyNum1)));
        waitUntil("unread dot", () -> shown(mine, R.id.point));
        assertEquals("860", text(mine, R.id.dyNum2));
        // The "has" tag shown and the "no" tag hidden together mean the bound Douyin layout.
        assertTrue(shown(mine, R.id.dyTagIfHasP));
        assertFalse(shown(mine, R.id.dyTagIfNoP));
        assertEquals("901", KvUserInfo.INSTANCE.getDyInfo().getId());
        // Kwai not bound (4002): the "authorise" tag and zeros
        assertTrue(shown(mine, R.id.ksTagIfNoP));
        assertEquals("0", text(mine, R.id.ksNum1));
        assertEquals("李明", text(mine, R.id.userName));
        assertEquals("视频合成次数剩余20次", text(mine, R.id.videoNum));

        // logged out and back on the screen: stats and dot cleared
        KvUserInfo.INSTANCE.outLogin();
        // Resuming with nobody logged in reruns the tab's refresh, which resets the counts to "0"
        // and hides the unread dot.
        controller.pause().resume();
        idle();
        assertFalse(shown(mine, R.id.point));
        assertEquals("0", text(mine, R.id.dyNum1));
        assertTrue(shown(mine, R.id.dyTagIfNoP));
    }

    @Test
    public void b_userWithoutVipOrAccountsSeesPlainTextAndUnboundDouyin() {
        View mine = mineTab("13800000003");
        // Without VIP, the quota line shows a plain text instead of a remaining count.
        waitUntil("user info", () -> "精彩无极限".equals(text(mine, R.id.videoNum)));
        waitUntil("Douyin not bound (4001)", () -> shown(mine, R.id.dyTagIfNoP));
        assertEquals("赵强", text(mine, R.id.userName));
        assertFalse(shown(mine, R.id.dyTagIfHasP));
        assertEquals("", KvUserInfo.INSTANCE.getDyInfo().getId());
        assertFalse(shown(mine, R.id.point));
    }

    @Test
    public void c_loggedOutEntryOpensLoginThenItsScreen() {
        View mine = mineTab(null);
        MainActivity main = controller.get();
        click(mine.findViewById(R.id.myPoster));
        // A logged-out tap does not open the poster screen; it starts the login screen for a
        // result.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginCodeActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login start also sits in the plain started-activity queue. Taking it off here leaves
        // the later check to see only what opens after login.
        shadowOf(main).getNextStartedActivity();

        loginAs(main, USER_MOBILE);
        // Only the RESULT_OK answer to the login request makes the tab go on to the poster screen.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(MyPosterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void d_entriesOpenTheirScreens() {
        View mine = mineTab(USER_MOBILE);
        MainActivity main = controller.get();
        // Each pair is an entry's view id and the activity it must start. A click that starts
        // nothing compares null with the class name and fails.
        Object[][] entries = {{R.id.login, MineInfoActivity.class}, {R.id.myPoster, MyPosterActivity.class},
                {R.id.myArticle, MyArticleActivity.class}, {R.id.myVideo, MyVideoActivity.class}, {R.id.msg, MsgListActivity.class},
                {R.id.ll7, VisitorActivity.class}, {R.id.ll8, FeedbackActivity.class}, {R.id.ll11, FkldActivity.class},
                {R.id.myCard, MyCardActivityNew.class}, {R.id.ll6, ContrabandActivity.class}, {R.id.ll5, HaircircleActivity.class},
                {R.id.ll3, CoverDesignActivity.class}, {R.id.setting, SettingActivity.class}};
        for (Object[] e : entries) {
            click(mine.findViewById((Integer) e[0]));
            // getNextStartedActivity also removes the intent, so each pass of the loop sees only
            // its own click's start.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next == null ? null : next.getComponent().getClassName());
        }
        // "在线海报" switches to the material tab
        click(mine.findViewById(R.id.ll4));
        // This entry switches tabs instead of starting an activity: "main_frag_1" becomes visible
        // and the Mine fragment is hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_frag_1").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("main_frag_3").isVisible());
    }

    @Test
    public void e_messagesListedThenAllMarkedRead() {
        View mine = mineTab(VIP_MOBILE);
        // The dot must be shown first, so its later absence proves that opening the list cleared
        // it.
        waitUntil("unread dot", () -> shown(mine, R.id.point));
        click(mine.findViewById(R.id.msg));
        Activity list = follow(controller.get(), MsgListActivity.class);
        // list waits for exactly two rows: the first is unread and shows its dot, the second is
        // already read.
        RecyclerView rv = list(list, 2);
        View first = rv.getChildAt(0), second = rv.getChildAt(1);
        assertEquals("您的会员将于2030-12-31到期。", text(first, R.id.text));
        assertTrue(shown(first, R.id.point));
        assertFalse(shown(second, R.id.point));

        // reading the list marked them all read: back on Mine the dot is gone
        waitUntil("marked read", () -> serverGet("api/user/message/list?isRead=false").contains("\"data\":[]"));
        // Resuming makes the tab ask the server again, and the server now has no unread messages.
        controller.pause().resume();
        waitUntil("dot cleared", () -> !shown(mine, R.id.point));
    }

    @Test
    public void f_memberCentreShowsExpiryAndOpensCustomerService() {
        mineTab(VIP_MOBILE);
        // The member centre is started directly and relies on the VIP login done by mineTab.
        VipInfoActivity vip = start(VipInfoActivity.class);
        assertEquals("会员到期：2030-12-31", text(root(vip), R.id.userVip));
        click(vip.findViewById(R.id.submit));
        Activity service = follow(vip, ServiceActivity.class);
        WebView web = (WebView) find(root(service), v -> v instanceof WebView);
        // The expected URL is the server's base URL plus the customer service page path, loaded
        // into the screen's WebView.
        waitUntil("customer service page", () -> (server.baseUrl() + "pages/app/customer-service").equals(shadowOf(web).getLastLoadedUrl()));
    }
}
