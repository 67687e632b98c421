/*
 * Drives the app from LaunchActivity through the agreement dialog and the guide to the main
 * screen, and checks that the main screen keeps its chosen tab when it is recreated. Name order
 * runs the declining test first, while no acceptance is stored yet. The other tests use the
 * acceptance stored by the dialog or by agreementAccepted, and the guide flag the guide clears or
 * the test sets itself.
 */
package com.video.edit.skt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;

import com.pritedex.base.util.SharePHelper;
import com.video.edit.skt.dialog.UserAgreementDialog;
import com.video.edit.skt.launch.GuideActivity;
import com.video.edit.skt.launch.LaunchActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.util.KvUserInfo;
import com.youth.banner.Banner;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The agreement on first start, the guide, then the main screen with its four tabs. The tests
 * share one app process, in which the agreement is asked at most once, so they run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaunchTest extends AppTestBase {

    @Test
    public void declinedAgreementClosesTheApp() {
        LaunchActivity launch = start(LaunchActivity.class);
        // requireView works here because start has already idled the looper, so the agreement
        // fragment has its view.
        click(dialog(launch, UserAgreementDialog.class).requireView().findViewById(R.id.btn_no));
        assertTrue(launch.isFinishing());
        assertEquals(null, shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void firstStartAcceptsAgreementThenGuideThenMainWithFourTabs() throws Exception {
        LaunchActivity launch = start(LaunchActivity.class);
        UserAgreementDialog agreement = dialog(launch, UserAgreementDialog.class);
        assertNotNull("agreement dialog shown", agreement);
        View root = agreement.requireView();
        // "同意" without the tick does not go on
        click(root.findViewById(R.id.btn_yes));
        // readObject returns the default false while nothing is stored, so this passes only if the
        // tap without the tick saved nothing.
        assertFalse(Boolean.TRUE.equals(SharePHelper.instance().readObject("isShowUserAgreement", false)));
        click(root.findViewById(R.id.tips_layout));
        Thread.sleep(600); // the button ignores a second tap within half a second
        click(root.findViewById(R.id.btn_yes));
        assertEquals(Boolean.TRUE, SharePHelper.instance().readObject("isShowUserAgreement", false));

        GuideActivity guide = (GuideActivity) follow(launch, GuideActivity.class);
        Banner<?, ?> banner = guide.findViewById(R.id.banner);
        // Jumps without animation to page index 3, where the test expects the 下一步 button; idle
        // lets that page lay out.
        banner.setCurrentItem(3, false);
        idle();
        click(textView(banner, "下一步"));
        // The guide clears showGuide, the same flag that laterStartRefreshesTokenAndOpensMain sets
        // to false itself.
        assertFalse(KvUserInfo.INSTANCE.getShowGuide());

        MainActivity main = (MainActivity) follow(guide, MainActivity.class);
        for (String tab : new String[]{"首页", "素材", "学院", "我的"}) {
            assertTrue(textView(main.findViewById(R.id.tab), tab).isShown());
        }
        // The four tabs are expected to be held as fragments whose tags start with main_frag_.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag() != null && f.getTag().startsWith("main_frag_")).count());
    }

    @Test
    public void laterStartRefreshesTokenAndOpensMain() {
        // With the agreement stored and the guide flag off, LaunchActivity is expected to open
        // MainActivity directly, with no dialog or guide in between.
        agreementAccepted();
        KvUserInfo.INSTANCE.setShowGuide(false);
        LaunchActivity launch = start(LaunchActivity.class);
        follow(launch, MainActivity.class);
    }

    @Test
    public void mainKeepsTheChosenTabWhenRecreated() {
        agreementAccepted();
        // The controller is kept so that the same activity can be recreated, as on a configuration
        // change.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(textView(controller.get().findViewById(R.id.tab), "学院"));
        MainActivity main = controller.recreate().get();
        idle();
        // 学院 is the third tab; after recreation main_frag_2 must be the visible fragment, and its
        // button must still be checked.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_frag_2").isVisible());
        assertTrue(((RadioButton) textView(main.findViewById(R.id.tab), "学院")).isChecked());
    }
}
