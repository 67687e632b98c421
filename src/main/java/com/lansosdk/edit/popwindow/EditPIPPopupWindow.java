/*
 * Shows a picture-in-picture popup: a horizontal RecyclerView strip of bitmap thumbnails, plus
 * play, add, confirm and close icons. The constructor binds the views and builds the adapter
 * before any list is set. setBitmapList later supplies the nested bitmap list, refreshes the last
 * item and swaps the add-video placeholder for the thumbnail area. Tapping an item refreshes that
 * position through the adapter, and confirm and close both just dismiss the window.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.adapter.EditMyPIPVideoBitmapAdapter;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.utils.EditViewCalculateUtils;
import com.lansosdk.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class EditPIPPopupWindow extends EditBasePopupWindow{
    private RecyclerView recyclerView;
    private HorizontalScrollView horizontalScrollView;

    private ImageView pip_play;
    private ImageView pip_addVideo;
    private ImageView pip_confirm;
    private ImageView pip_close;
    private RelativeLayout pip_picShowRv;

    private ImageView pip_noVideo;
    private RelativeLayout pip_addVideoIcon;

    /**
     * Each outer index is an adapter position; the inner list holds the bitmaps for that item.
     */
    private List<List<Bitmap>> bitmapList = new ArrayList<>();
    private EditMyPIPVideoBitmapAdapter pipVideoBitmapAdapter;

    public void setBitmapList(List<List<Bitmap>> bitmapList) {
        this.bitmapList.clear();
        this.bitmapList.addAll(bitmapList);
        // Only the last index is refreshed; for example, a list of size 3 refreshes item 2. The
        // caller therefore appends the new entry at the end before calling.
        pipVideoBitmapAdapter.refreshItem(bitmapList.size() - 1);
        // Once content exists, the add-video placeholder is hidden and the thumbnail area shown in
        // its place.
        pip_addVideoIcon.setVisibility(View.GONE);
        pip_picShowRv.setVisibility(View.VISIBLE);
    }

    public EditPIPPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        pip_picShowRv = contentView.findViewById(R.id.pip_video_pic_show);
        pip_addVideoIcon = contentView.findViewById(R.id.pip_addVideo_Rl);
        pip_noVideo = contentView.findViewById(R.id.pip_noVideo_icon);
        pip_noVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        recyclerView = (RecyclerView)contentView.findViewById(R.id.pip_rv_video_pic);
        pip_play = contentView.findViewById(R.id.pip_v_play);
        pip_addVideo = contentView.findViewById(R.id.pip_iv_add_video);
        pip_confirm = contentView.findViewById(R.id.pip_iv_confirm);
        pip_close = contentView.findViewById(R.id.pip_iv_close);

        horizontalScrollView = contentView.findViewById(R.id.pip_scroll_view);

        // Receives the field's list, which setBitmapList later fills in place.
        pipVideoBitmapAdapter = new EditMyPIPVideoBitmapAdapter(activity,bitmapList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Horizontal orientation makes the thumbnails scroll sideways inside the strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(pipVideoBitmapAdapter);
        // Applies left and right padding of 540 through the calculate helper, with top and bottom
        // left at 0.
        EditViewCalculateUtils.setRelativePadding(recyclerView,540,0,540,0);

        pipVideoBitmapAdapter.setOnItemClickListener(new OnListener<Integer>() {
            @Override
            public void onListen(Integer integer) {
                // Refreshing the tapped position lets the adapter redraw just that item.
                pipVideoBitmapAdapter.refreshItem(integer);
            }
        });
        pip_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the window; no result is passed back to the caller.
                dismiss();
            }
        });

        pip_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pip_addVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
