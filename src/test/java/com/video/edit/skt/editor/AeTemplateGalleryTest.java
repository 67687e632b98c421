package com.video.edit.skt.editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;

import android.view.View;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.AeListActivity;
import com.video.edit.skt.ui.activity.ForwardActivity;
import com.video.edit.skt.ui.ae.CustomVideoDetailActivity;
import com.video.edit.skt.ui.ae.CustomVideoEditActivity;
import com.video.edit.skt.ui.mine.TwoButtonDialog;

import org.junit.Test;

import java.io.File;

/** J30 (nothing in the app opens it): the template gallery, a template downloaded and composed by a member, then offered for publishing. */
public class AeTemplateGalleryTest extends EditorTestBase {

    @Test
    public void memberComposesAGalleryTemplate() throws Exception {
        AeListActivity gallery = start(AeListActivity.class);
        loginAs(gallery, VIP_MOBILE);
        View list = gallery.findViewById(R.id.brv);
        waitFrames("templates listed", () -> find(list, v -> v.getId() == R.id.thumb) != null);
        tap(find(list, v -> v.getId() == R.id.thumb));

        CustomVideoDetailActivity detail = (CustomVideoDetailActivity) follow(gallery, CustomVideoDetailActivity.class);
        settle();
        click(detail.findViewById(R.id.btnStart));
        waitFrames("template downloaded", () -> shadowOf(detail).peekNextStartedActivity() != null);
        CustomVideoEditActivity edit = (CustomVideoEditActivity) follow(detail, CustomVideoEditActivity.class);
        click(edit.findViewById(R.id.btnNext));
        waitFrames("quota confirmation", () -> showing(TwoButtonDialog.class) != null);
        Dialog confirm = showing(TwoButtonDialog.class);
        click(confirm.findViewById(R.id.submit2));
        waitFrames("composition", () -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent next = shadowOf(edit).peekNextStartedActivity();
        assertTrue(new File(next.getStringExtra("filePath")).length() > 0);
        follow(edit, ForwardActivity.class);
    }
}
