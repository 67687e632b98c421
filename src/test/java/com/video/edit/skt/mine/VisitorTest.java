/*
 * Tests the visitor screen for a VIP user: the totals, the visitor list and its filter panel, then
 * the detail screen's copy, phone and map actions. Each filter step goes through the filter
 * helper, which opens the panel from the title bar, picks one chip in a filter row and confirms;
 * the test then waits for the rows that filter should leave. The second test checks that the
 * panel's reset undoes a period filter.
 */
package com.video.edit.skt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.edit.skt.R;
import com.video.edit.skt.dialog.MyBottomListNewDialog;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.VisitorActivity;
import com.video.edit.skt.ui.activity.VisitorDetalActivity;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Test;

/** Visitor totals and the visitor list with its type/period/sort filters, then one visitor's details. */
public class VisitorTest extends MineTestBase {

    /**
     * Joins a row's name and visit-count text, so one string compare checks both and shows the row
     * in a failure.
     */
    private static String row(RecyclerView rv, int i) {
        View r = rv.getChildAt(i);
        return text(r, R.id.userName) + " " + text(r, R.id.tv1);
    }

    /** Picks a chip of one filter row and applies the filters. */
    private static void filter(VisitorActivity a, int rowId, String chip) {
        click(a.findViewById(R.id.rightText));
        // The panel must be open before a chip is clicked. rowId picks the filter row: below, rv1
        // is type, rv2 is period and rv3 is sort.
        assertEquals(View.VISIBLE, a.findViewById(R.id.sv).getVisibility());
        click(textView(a.findViewById(rowId), chip));
        click(a.findViewById(R.id.ok));
    }

    @Test
    public void totalsListFiltersAndVisitorDetails() {
        agreementAccepted();
        KvUserInfo.INSTANCE.outLogin();
        loginAs(start(MainActivity.class), VIP_MOBILE);
        VisitorActivity a = start(VisitorActivity.class);
        waitUntil("totals", () -> "3".equals(text(root(a), R.id.countAll)));
        assertEquals("1", text(root(a), R.id.countVideo));
        assertEquals("2", text(root(a), R.id.countArticle));
        // The list sits inside brv and is read once it shows two rows; newer visits come first.
        RecyclerView rv = list(a.findViewById(R.id.brv), 2);
        // latest visit first
        assertEquals("赵强 访问次数：1", row(rv, 0));
        assertEquals("王芳 访问次数：2", row(rv, 1));

        filter(a, R.id.rv3, "访问次数");
        // Sorting by visit count moves the visitor with two visits to the top.
        waitUntil("sorted by visits", () -> rv.getChildCount() == 2 && row(rv, 0).equals("王芳 访问次数：2"));
        filter(a, R.id.rv1, "视频");
        // The video filter keeps only that visitor's one video visit, so its count drops from 2 to
        // 1.
        waitUntil("videos only", () -> rv.getChildCount() == 1 && row(rv, 0).equals("王芳 访问次数：1"));
        assertEquals("观看视频：1", text(rv.getChildAt(0), R.id.tv3));
        filter(a, R.id.rv2, "今天");
        // The adapter count is checked because an empty list has no child view.
        waitUntil("nobody today", () -> rv.getAdapter().getItemCount() == 0);

        // Setting the period back to all returns one row, since the video filter still holds.
        filter(a, R.id.rv2, "全部");
        waitUntil("back to one row", () -> rv.getChildCount() == 1);
        click(rv.getChildAt(0));
        VisitorDetalActivity d = (VisitorDetalActivity) follow(a, VisitorDetalActivity.class);
        assertEquals("王芳", text(root(d), R.id.userName));
        assertEquals("地址: 杭州市拱墅区莫干山路8号", text(root(d), R.id.address));

        // Copy puts the visitor's name on the clipboard as the first item.
        click(d.findViewById(R.id.copy));
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("王芳", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The phone button starts an intent whose data is a tel: URI with the visitor's number.
        click(d.findViewById(R.id.phone));
        assertEquals("tel:13800000002", shadowOf(d).getNextStartedActivity().getDataString());

        // A map app package is installed in the shadow package manager so the map dialog lists it.
        // The navigation intent then targets that package and carries the visitor's coordinates.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(d.getPackageManager()).installPackage(gaode);
        click(d.findViewById(R.id.map));
        MyBottomListNewDialog maps = dialog(d, MyBottomListNewDialog.class);
        click(textView(maps.requireView(), "高德地图"));
        Intent nav = shadowOf(d).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getDataString(), nav.getDataString().contains("lat=30.2901&lon=120.1582"));
    }

    @Test
    public void resetClearsThePeriodFilter() {
        agreementAccepted();
        KvUserInfo.INSTANCE.outLogin();
        loginAs(start(MainActivity.class), VIP_MOBILE);
        VisitorActivity a = start(VisitorActivity.class);
        RecyclerView rv = list(a.findViewById(R.id.brv), 2);
        filter(a, R.id.rv2, "今天");
        waitUntil("nobody today", () -> rv.getAdapter().getItemCount() == 0);
        // Opening the panel and pressing reset, then confirm, clears the period chip, so both
        // visitors come back.
        click(a.findViewById(R.id.rightText));
        click(a.findViewById(R.id.reset));
        click(a.findViewById(R.id.ok));
        waitUntil("all visitors again", () -> rv.getAdapter().getItemCount() == 2);
    }
}
