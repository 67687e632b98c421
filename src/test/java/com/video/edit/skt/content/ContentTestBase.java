package com.video.edit.skt.content;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.custom.BaseRefreshView;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Assert;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers of the content tests (home, library, school, articles, videos, tools). */
abstract class ContentTestBase extends AppTestBase {

    /** Logs in as this user, also when another one is logged in (loginAs returns at once then). */
    static void login(FragmentActivity owner, String mobile) {
        KvUserInfo.INSTANCE.outLogin();
        loginAs(owner, mobile);
    }

    /** The list of the page of this class among the fragments (pages of a pager). */
    static RecyclerView list(FragmentManager fm, Class<? extends Fragment> page) {
        for (Fragment f : fm.getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return ((BaseRefreshView) f.requireView().findViewById(R.id.brv)).getRv();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The titles of the items the list holds. */
    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        BindingAdapter adapter = rv.getAdapter() instanceof BindingAdapter ? (BindingAdapter) rv.getAdapter() : null;
        if (adapter == null || adapter.getModels() == null) return out;
        for (Object m : adapter.getModels()) {
            try {
                out.add(String.valueOf(m.getClass().getMethod("getTitle").invoke(m)));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return out;
    }

    static void waitTitles(RecyclerView rv, String... expected) {
        List<String> want = List.of(expected);
        waitUntil("list " + want, () -> titles(rv).equals(want) && rv.getChildCount() >= Math.min(want.size(), 1));
    }

    /** The text of the latest toast, also of one that shows its text in its own view (ToastUtils). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        View text = t.getView() == null ? null : find(t.getView(), v -> v instanceof TextView);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    static void waitToast(String text) {
        waitClock("toast " + text, () -> text.equals(toast()));
    }

    /** The first view showing this text in any window (DialogX picks its activity itself, and under Robolectric every earlier activity is still resumed). */
    static View inAnyWindow(String part) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View v = textContaining(windows.getRootView(name), part);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps a view again: the app's guard drops a second tap on the same view within half a second of real time. */
    static void clickAgain(View view) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        click(view);
    }

    static View textContaining(View root, String part) {
        return find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part));
    }

    /** Like waitUntil, but lets the app's delayed tasks (timers, polls) run as time goes by. */
    static void waitClock(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Assert.fail("timed out waiting for " + what);
    }
}
