/*
 * Opens the template gallery directly as a VIP, taps the first thumbnail, starts that template
 * from its detail screen and follows on into the editor. The unlicensed engine refuses the
 * editor's preview, and the test checks the failure toast, the editor finishing, the logged
 * refusal, unchanged output folders and that no further screen starts.
 */
package com.video.edit.skt.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.AeListActivity;
import com.video.edit.skt.ui.ae.CustomVideoDetailActivity;
import com.video.edit.skt.ui.ae.CustomVideoEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The template gallery (nothing in the app opens it), a template downloaded by a member, whose preview the unlicensed engine refuses. */
public class AeTemplateGalleryTest extends EditorTestBase {

    @Test
    public void memberOpensAGalleryTemplateWhosePreviewTheUnlicensedEngineRefuses() throws Exception {
        AeListActivity gallery = start(AeListActivity.class);
        loginAs(gallery, VIP_MOBILE);
        View list = gallery.findViewById(R.id.brv);
        waitFrames("templates listed", () -> find(list, v -> v.getId() == R.id.thumb) != null);
        tap(find(list, v -> v.getId() == R.id.thumb));

        CustomVideoDetailActivity detail = (CustomVideoDetailActivity) follow(gallery, CustomVideoDetailActivity.class);
        settle();
        // The output folders are listed before the start, so an equal list afterwards shows that
        // nothing was written.
        List<String> before = outputFiles();
        click(detail.findViewById(R.id.btnStart));
        // The download is over when the detail screen has queued its next activity; peek leaves
        // that intent for follow to take.
        waitFrames("template downloaded", () -> shadowOf(detail).peekNextStartedActivity() != null);
        CustomVideoEditActivity edit = (CustomVideoEditActivity) follow(detail, CustomVideoEditActivity.class);
        // the editor tries its preview again twice, then tells the user and closes
        waitFrames("preview refused", () -> ShadowToast.showedToast("预览失败") && edit.isFinishing());
        assertRefusedUnlicensed("AECompositionView: preview");
        assertEquals(before, outputFiles());
        assertNull(shadowOf(edit).peekNextStartedActivity());
    }
}
