package com.video.edit.skt.card;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.util.KvUserInfo;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the card and radar tests; a tall screen, so every list row is laid out. */
@Config(qualifiers = "h1600dp")
public abstract class CardTestBase extends AppTestBase {

    /** The text of the shown view with this id (a card style drawn into the screen may reuse ids, hidden). */
    static String text(Activity a, int id) {
        View v = find(a.getWindow().getDecorView(), x -> x.getId() == id && x.isShown());
        return ((TextView) (v == null ? a.findViewById(id) : v)).getText().toString();
    }

    /** The shown TextView under root with exactly this text, or null. */
    static View shows(View root, String text) {
        return find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** The list row (item view of a RecyclerView) that holds this view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The tab of a TabLayout that shows this title (its own view, which takes the tap). */
    static View tab(View tabLayout, String title) {
        View v = textView(tabLayout, title);
        while (v.getParent().getParent() != tabLayout) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the item of an AdapterView (list, grid) that holds this view. */
    static void tapItem(View v) {
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        idle();
    }

    static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    /** The text of the latest toast, also of one that shows its text in its own view (ToastUtils). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View text = t.getView() == null ? null : find(t.getView(), v -> v instanceof TextView);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    static void waitForToast(String text) {
        waitUntil("toast " + text + " (last: " + toast() + ")", () -> text.equals(toast()));
    }

    /** Logged in as this user, on the main screen's "我的" tab. */
    static MainActivity mineTabAs(String mobile) {
        agreementAccepted();
        KvUserInfo.INSTANCE.setShowGuide(false);
        KvUserInfo.INSTANCE.outLogin();
        loginAs(start(MainActivity.class), mobile);
        // the main screen as it comes back after the login
        MainActivity main = start(MainActivity.class);
        click(textView(main.findViewById(R.id.tab), "我的"));
        return main;
    }

    /** waitUntil that prints the screen (and the latest dialog) when it times out. */
    static void waitOn(Activity screen, String what, java.util.function.BooleanSupplier condition) {
        try {
            waitUntil(what, condition);
        } catch (AssertionError e) {
            System.out.println("last toast: " + toast());
            print(screen.getWindow().getDecorView(), 0);
            if (dialogView() != null) {
                print(dialogView(), 0);
            }
            throw e;
        }
    }

    static void print(View v, int d) {
        String id = "";
        try {
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            // no name
        }
        System.out.println("  ".repeat(d) + v.getClass().getSimpleName() + " " + id + (v.isShown() ? "" : " (hidden)")
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), d + 1);
            }
        }
    }
}
