package com.video.edit.skt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.util.SharePHelper;
import com.video.edit.skt.http.HttpMethodsKt;
import com.video.edit.skt.util.KvUserInfo;

import kotlin.Unit;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.Membership;
import stubserver.StubServer;

/**
 * Shared set-up of the app's tests: the backend stand-in on localhost, the app pointed at it
 * through the skt.server setting, and helpers to wait for the app's asynchronous work, follow the
 * activities it starts and find views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer server = StubServer.start(0);

    static {
        System.setProperty("skt.server", server.baseUrl());
        Membership.grant(server, "13800000001", "2030-12-31");
    }

    /** Users of the stand-in's starting data: one the tests make a member (VIP), and one who is not. */
    protected static final String VIP_MOBILE = "13800000001";
    protected static final String USER_MOBILE = "13800000002";
    protected static final String PASSWORD = "123456";

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user would: some time after the last tap, so no double-tap guard drops it. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds, while network threads answer. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The agreement was accepted on an earlier start. */
    protected static void agreementAccepted() {
        SharePHelper.instance().saveObject("isShowUserAgreement", true);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls)
                : Robolectric.buildActivity(cls, intent);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Waits for the activity to start another one and starts that one. */
    protected static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitUntil("start of " + expected.getSimpleName(), () -> {
            next[0] = shadowOf(from).peekNextStartedActivity();
            return next[0] != null;
        });
        shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            fail("started " + next[0].getComponent().getClassName() + " instead of " + expected.getName());
        }
        return start(expected, next[0]);
    }

    /** The first view under root that is a TextView showing exactly this text. */
    protected static TextView textView(View root, String text) {
        View found = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no view shows \"" + text + "\"", found);
        return (TextView) found;
    }

    protected static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    protected static boolean loggedIn() {
        return KvUserInfo.INSTANCE.getLogin();
    }

    /** Logs in by password through the app's own login call, as the login screen does. */
    protected static void loginAs(FragmentActivity owner, String mobile) {
        HttpMethodsKt.postJson(owner, null).userLogin(1, mobile, PASSWORD, null, ok -> Unit.INSTANCE);
        waitUntil("login of " + mobile, AppTestBase::loggedIn);
    }
}
