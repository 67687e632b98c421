/*
 * Robolectric tests of the poster editor and of poster saving. Each test starts MainActivity and
 * logs in as a VIP or an ordinary user, then drives the screens by tapping visible texts.
 * openLibraryPoster is the navigation the editor tests share, and posters() reads the user's saved
 * posters from the server through api. A save is proven or ruled out by comparing counts of that
 * list and of the output files before and after.
 */
package com.video.edit.skt.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.video.edit.skt.AppExtKt;
import com.video.edit.skt.R;
import com.video.edit.skt.dialog.MyChooseDialog;
import com.video.edit.skt.ui.activity.ImageEditorDemoActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.mine.VIPHintDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A library poster opened in the poster editor, whose export the unlicensed engine refuses, so nothing is saved; the VIP and quota rules of saving. */
public class PosterEditorTest extends EditorTestBase {

    @Test
    public void libraryPosterGetsTheCardOverlaysButTheUnlicensedEngineRefusesItsExport() throws Exception {
        MainActivity main = start(MainActivity.class);
        loginAs(main, VIP_MOBILE);
        // Counted before the editor opens, so the last assertion can show that the refused export
        // added no poster.
        int before = posters().size();
        ImageEditorDemoActivity editor = openLibraryPoster(main);
        // the user's name and phone are put over the poster, and the QR code of the card
        waitFrames("card overlays", () -> subtitles(editor).containsAll(Arrays.asList("李明", "13800000001"))
                && editor.presenter.getAddedLayers().stream().anyMatch(l -> "water_mark".equals(l.getType())));
        closeFailureDialog("处理失败");  // the preview, refused
        // A snapshot of the output files; if it is equal after the export, no file was written.
        List<String> files = outputFiles();
        click(editor.findViewById(R.id.video_edit_tv_export));
        closeFailureDialog("处理失败");
        assertRefusedUnlicensed("LSOEditPlayer: export");
        assertEquals(files, outputFiles());
        assertEquals(before, posters().size());
    }

    @Test
    public void nonVipSavesAfterConfirmingUntilTheQuotaIsUsedAndNeverVipPosters() throws Exception {
        MainActivity main = start(MainActivity.class);
        loginAs(main, USER_MOBILE);  // not VIP, 2 posters left
        // A small real PNG gives savePhoto an existing file; every save attempt below reuses it.
        String png = LocalMedia.write(Environment.DIRECTORY_PICTURES, "poster.png", LocalMedia.png(36, 64)).getPath();
        // AtomicInteger, because the callback lambdas cannot change a local int; it counts
        // successful save callbacks.
        AtomicInteger saved = new AtomicInteger();

        AppExtKt.savePhoto(main, png, "302", entity -> saved.incrementAndGet());  // a VIP poster: 2003
        waitFrames("VIP hint", () -> showing(VIPHintDialog.class) != null);
        // Dismissed so that the wait at the end sees a VIP hint from the quota check and not this
        // one still on screen.
        showing(VIPHintDialog.class).dismiss();
        for (int i = 1; i <= 2; i++) {
            AppExtKt.savePhoto(main, png, "301", entity -> saved.incrementAndGet());
            waitFrames("confirmation", () -> dialog(main, MyChooseDialog.class) != null);
            MyChooseDialog confirm = dialog(main, MyChooseDialog.class);
            // Both rounds expect the same remaining-count text before confirming.
            assertTrue(find(confirm.requireView(), shows("当前次数剩余：2次")) != null);
            click(confirm.requireView().findViewById(R.id.itemEnsure));
            // An effectively final copy of i for the lambda: round 1 waits for one save, round 2
            // for two.
            int n = i;
            waitFrames("poster saved", () -> saved.get() == n);
        }
        AppExtKt.savePhoto(main, png, "301", entity -> saved.incrementAndGet());  // quota used: 2004
        waitFrames("VIP hint", () -> showing(VIPHintDialog.class) != null);
        // The third attempt goes straight to the VIP hint with no confirmation, and the totals
        // stay at the two confirmed saves.
        assertNull(dialog(main, MyChooseDialog.class));
        assertEquals(2, saved.get());
        // Expects exactly two posters on the server, which holds only if this user starts with
        // none saved.
        assertEquals(2, posters().size());
    }

    @Test
    public void menuShowsAddTextAndAddsTheUsersText() throws Exception {
        MainActivity main = start(MainActivity.class);
        loginAs(main, USER_MOBILE);
        ImageEditorDemoActivity editor = openLibraryPoster(main);
        closeFailureDialog("处理失败");  // the preview, refused
        View menu = editor.findViewById(R.id.rv_video_operate2);
        // The menu is filled after the editor loads, so its item is waited for before it is
        // checked and tapped.
        waitFrames("menu", () -> find(menu, shows("加文字")) != null);
        assertTrue(textView(menu, "加文字").isShown());
        tap(menu, "加文字");
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(input.getWindow().getDecorView(), v -> v instanceof EditText)).setText("今日特价");
        click(input.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFrames("text layer", () -> subtitles(editor).contains("今日特价"));
    }

    /** 素材 tab -> 海报 -> a library poster, opened in the poster editor. */
    private static ImageEditorDemoActivity openLibraryPoster(MainActivity main) {
        tap(main.findViewById(R.id.tab), "素材");
        View root = main.getWindow().getDecorView();
        waitFrames("library tabs", () -> find(root, shows("海报")) != null);
        tap(root, "海报");
        waitFrames("posters listed", () -> find(root, shows("火锅店开业海报")) != null);
        tap(root, "火锅店开业海报");
        return (ImageEditorDemoActivity) follow(main, ImageEditorDemoActivity.class);
    }

    private static JsonArray posters() throws Exception {
        // Reads only the first page of at most 20 entries, so the count checks hold while the list
        // stays below 20.
        return JsonParser.parseString(api("api/user/material/poster/list?page=0&size=20")).getAsJsonObject().getAsJsonArray("data");
    }
}
