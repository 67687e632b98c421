package com.video.edit.skt.content;

import stubserver.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.brv.BindingAdapter;
import com.pritedex.base.activity.WebInsideActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.VideoDetailActivity;
import com.video.edit.skt.ui.home.HomeFragment;
import com.video.edit.skt.ui.home.PolishingRequest;
import com.video.edit.skt.ui.home.api.MaterialPosterList1Api;
import com.video.edit.skt.ui.mine.LoginCodeActivity;
import com.video.edit.skt.ui.source.SourceFragment;
import com.video.edit.skt.ui.source.SourcePosterFragment;
import com.video.edit.skt.util.AppBusUtil;
import com.video.edit.skt.util.KvUserInfo;
import com.youth.banner.Banner;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Browsing the home page, and the update check it makes. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeTest extends ContentTestBase {

    /**
     * Returns the root view of the fragment tagged main_frag_0, which these tests treat as the
     * home tab. requireView throws if that fragment has no view yet, and a missing fragment ends
     * in a NullPointerException.
     */
    static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("main_frag_0").requireView();
    }

    /**
     * Returns the item count of the list's adapter, or 0 while no adapter is set, so waitUntil
     * conditions can poll a list before it is bound without throwing.
     */
    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void a_homeListsMaterialsAndOpensThemBehindLogin() {
        agreementAccepted();
        // Logs out on purpose, so the first tap on a video meets the login gate whatever state
        // earlier tests left behind.
        KvUserInfo.INSTANCE.outLogin();
        MainActivity main = start(MainActivity.class);
        View home = home(main);
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        // The stub's banner feed holds two entries, and getRealCount counts those items. The video
        // list below is expected to hold four.
        waitUntil("banner from ops/ad/list", () -> banner.getRealCount() == 2);
        RecyclerView videos = home.findViewById(R.id.rvVideo);
        waitUntil("videos", () -> count(videos) == 4);
        RecyclerView groups = home.findViewById(R.id.rvList);
        waitUntil("video template groups", () -> textContaining(groups, "餐饮美食") != null);
        assertNotNull(textContaining(groups, "美容美发"));
        // The stub's default appVersion record carries version 23, and that must not raise a
        // dialog.
        assertNull("no update offered when the server has this version", ShadowDialog.getLatestDialog());

        // the article tab redraws the list from the article cache
        click(home.findViewById(R.id.ll_tab2));
        // The same rvList recycler is reused: tab 2 rebinds it with three article rows.
        waitUntil("article rows", () -> count(groups) == 3);

        // a video needs a login: the login screen comes first
        click(videos.getChildAt(0));
        // getNextStartedActivity pops the next recorded start, so this is the first activity the
        // tap launched: the login screen, not the video detail.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), login.getComponent().getClassName());

        login(main, USER_MOBILE);
        clickAgain(videos.getChildAt(0));
        // After login, the same first row reaches VideoDetailActivity, whose page shows that
        // video's title.
        VideoDetailActivity detail = (VideoDetailActivity) follow(main, VideoDetailActivity.class);
        assertNotNull(textContaining(detail.getWindow().getDecorView(), "冬日暖锅"));

        // a template slot asks the material tab to make it and switches there
        PolishingRequest[] polish = new PolishingRequest[1];
        // The one-slot array lets the observer lambda keep the PolishingRequest posted on the
        // home-polish bus. main is the lifecycle owner, so observation ends with the activity.
        AppBusUtil.INSTANCE.getHomePolish().observe(main, p -> polish[0] = p);
        click(home.findViewById(R.id.ll_tab1));
        // Going back to tab 1 rebinds the groups, and the wait ends once the first row is laid out
        // with its iv_2 slot.
        waitUntil("video group rows again", () -> groups.getChildCount() > 0 && groups.getChildAt(0).findViewById(R.id.iv_2) != null);
        click(groups.getChildAt(0).findViewById(R.id.iv_2));
        assertNotNull(polish[0]);
        assertEquals("1", polish[0].getMaterialId());
        // For the first group's iv_2 slot, the stub data yields material id 1 and index type 2.
        assertEquals(2, polish[0].getIndexType());
        SourceFragment source = (SourceFragment) main.getSupportFragmentManager().findFragmentByTag("main_frag_1");
        assertTrue(source.isVisible());
        // The switch shows the material fragment and hides the home one rather than removing it,
        // so the home view is still there for the banner tap below.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_frag_0").isHidden());

        // the banner opens its page inside the app
        click(find(banner, v -> v instanceof ImageView && v.hasOnClickListeners()));
        // find returns the first ImageView in the banner that has a click listener, and tapping it
        // must start WebInsideActivity.
        Activity web = follow(main, WebInsideActivity.class);
        assertNotNull(web);
    }

    @Test
    public void b_newerVersionOffersUpdateThatDownloadsAndInstalls() {
        agreementAccepted();
        // Version 24 is above the default 23, so the app offers an update. upStatus 0 makes the
        // update optional, and apkurl is what the update button fetches before the installer
        // starts.
        TestData.put(server, "appVersion", "{\"version\":\"24\",\"feature\":\"1.2.0\",\"upStatus\":0,\"intro\":\"新增名片雷达\","
                + "\"apkurl\":\"{base}files/app-release.apk\"}");
        // The try/finally restores the default record even when an assertion fails, because the
        // tests after this one expect no update.
        try {
            MainActivity main = start(MainActivity.class);
            waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog.getWindow().getDecorView();
            assertEquals("1.2.0", ((TextView) root.findViewById(R.id.tv_update_name)).getText().toString());
            assertEquals("新增名片雷达", ((TextView) root.findViewById(R.id.tv_update_details)).getText().toString());
            // With upStatus 0 the close button is shown.
            assertTrue(root.findViewById(R.id.tv_update_close).isShown());

            click(root.findViewById(R.id.tv_update_update));
            Intent[] install = new Intent[1];
            // The assignment inside the lambda keeps the intent that ended the wait. Each
            // getNextStartedActivity call consumes one start, so calling it again afterwards would
            // return a different one.
            waitUntil("installer", () -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            // ACTION_VIEW with the APK MIME type is how a package file is handed to the system
            // installer.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
        } finally {
            TestData.put(server, "appVersion", "{\"version\":\"23\",\"feature\":\"1.1.2\",\"upStatus\":0,\"intro\":\"\",\"apkurl\":\"\"}");
        }
    }

    @Test
    public void c_forcedUpdateCannotBeClosed() {
        agreementAccepted();
        // upStatus 1 marks the update as forced. apkurl can stay empty because nothing is
        // downloaded in this test.
        TestData.put(server, "appVersion", "{\"version\":\"30\",\"feature\":\"2.0.0\",\"upStatus\":1,\"intro\":\"必须更新\",\"apkurl\":\"\"}");
        try {
            start(MainActivity.class);
            waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(dialog.getWindow().getDecorView().findViewById(R.id.tv_update_close).isShown());
            // A forced update hides the close button and makes the dialog non-cancelable, so
            // neither back nor a touch outside dismisses it.
            assertFalse(shadowOf(dialog).isCancelable());
        } finally {
            TestData.put(server, "appVersion", "{\"version\":\"23\",\"feature\":\"1.1.2\",\"upStatus\":0,\"intro\":\"\",\"apkurl\":\"\"}");
        }
    }

    @Test
    public void d_templateSlotOpensTheMaterialTabOnItsGroup() {
        agreementAccepted();
        MainActivity main = start(MainActivity.class);
        login(main, USER_MOBILE);
        // main_frag_1 is the material tab. Its view exists while it is hidden, so its category bar
        // can be checked for four entries before the home tab is used.
        View source = main.getSupportFragmentManager().findFragmentByTag("main_frag_1").requireView();
        RecyclerView bar = source.findViewById(R.id.rv);
        waitUntil("categories of the material tab", () -> count(bar) == 4);

        // the poster groups: a tap on a slot of 美容美发 opens the poster page on that category
        RecyclerView groups = home(main).findViewById(R.id.rvList);
        click(home(main).findViewById(R.id.ll_tab3));
        // Tab 3 rebinds rvList with poster groups. Both titles and two laid-out children are
        // needed before a row's slot can be tapped.
        waitUntil("poster group rows", () -> titles(groups).equals(List.of("餐饮美食", "美容美发")) && groups.getChildCount() == 2);
        // Row 1 is the 美容美发 group, and its iv_1 slot carries that category to the material tab.
        click(groups.getChildAt(1).findViewById(R.id.iv_1));
        ViewPager2 pages = source.findViewById(R.id.vp);
        // The material tab's pager is already on page 1 right after the tap, and that page is
        // expected to hold the SourcePosterFragment.
        assertEquals(1, pages.getCurrentItem());
        waitUntil("美容美发 chosen in the bar", () -> {
            View chosen = find(bar, v -> v instanceof TextView && "美容美发".contentEquals(((TextView) v).getText()));
            // The bar marks the chosen category by drawing its label in white.
            return chosen != null && ((TextView) chosen).getCurrentTextColor() == main.getColor(R.color.white);
        });
        FragmentManager fm = main.getSupportFragmentManager().findFragmentByTag("main_frag_1").getChildFragmentManager();
        // The poster fragment is a child of the material tab, and its list is read only once its
        // view exists.
        waitUntil("poster page", () -> fm.getFragments().stream().anyMatch(f -> f instanceof SourcePosterFragment && f.getView() != null));
        // Filtered to 美容美发, the poster page holds a single title.
        waitTitles(list(fm, SourcePosterFragment.class), "美甲优惠海报");
    }

    @Test
    public void e_pullToRefreshRedrawsThePosterTab() {
        agreementAccepted();
        MainActivity main = start(MainActivity.class);
        RecyclerView groups = home(main).findViewById(R.id.rvList);
        waitUntil("video template groups", () -> groups.getChildCount() > 0);
        click(home(main).findViewById(R.id.ll_tab3));
        // The first model being a poster DataBean shows that tab 3's data is bound, not the video
        // groups from tab 1.
        waitUntil("poster group rows", () -> ((BindingAdapter) groups.getAdapter()).getModels().get(0) instanceof MaterialPosterList1Api.DataBean);
        RecyclerView.Adapter<?> before = groups.getAdapter();
        ((SmartRefreshLayout) home(main).findViewById(R.id.srl)).autoRefresh();
        // The old adapter is kept so the redraw can be detected: after autoRefresh the list is
        // drawn with a new adapter instance.
        waitClock("list drawn again", () -> groups.getAdapter() != before);
        // The refresh reloads the tab that is open, so the list still holds poster groups.
        assertTrue(((BindingAdapter) groups.getAdapter()).getModels().get(0) instanceof MaterialPosterList1Api.DataBean);
    }
}
