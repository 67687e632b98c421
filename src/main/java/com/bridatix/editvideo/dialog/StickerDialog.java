/*
 * Sticker grid: the app's still stickers and, with withGif, the GIF stickers of the assets. The
 * screen listens on mAdapterContent for the sticker picked.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.StickerAdapter;
import com.bridatix.editvideo.util.EditIconManager;

import java.util.ArrayList;
import java.util.List;

public class StickerDialog extends BaseDialog {
    /**
     * Public so the screen can attach its OnStickerSelectListener. The dialog attaches none
     * itself, and a pick does not dismiss it.
     */
    public StickerAdapter mAdapterContent;

    public StickerDialog(Activity activity, boolean canCancel, int layoutId, boolean withGif) {
        super(activity, canCancel, layoutId);
        EditIconManager icons = EditIconManager.getInstance(activity);
        List<StickerBean> stickers = new ArrayList<>();
        // Still stickers come first, by resource id, and GIF paths after them. Their positions are
        // therefore the same with or without withGif.
        for (int id : icons.getStickerIcon()) {
            stickers.add(new StickerBean(id));
        }
        if (withGif) {
            for (String path : icons.getGifStickers()) {
                stickers.add(new StickerBean(path));
            }
        }
        RecyclerView rvSticker = findViewById(R.id.rv_sticker);
        // Five stickers per row.
        rvSticker.setLayoutManager(new GridLayoutManager(activity, 5));
        mAdapterContent = new StickerAdapter(stickers, activity);
        rvSticker.setAdapter(mAdapterContent);
        TextView title = findViewById(R.id.iv_title);
        if (title != null) title.setText("贴纸");
        View close = findViewById(R.id.iv_close);
        // Close and confirm only dismiss. A pick is reported straight to the screen, so the dialog
        // has nothing to keep or undo.
        if (close != null) close.setOnClickListener(v -> dismiss());
        View confirm = findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> dismiss());
    }
}
