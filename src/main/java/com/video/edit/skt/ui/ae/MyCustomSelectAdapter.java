/*
 * Binds a list of image or video slots into numbered tiles. A slot whose path is empty or names a
 * placeholder file shows an empty-slot icon for the current type with plain styling. A filled slot
 * shows the first frame of an MP4 or a Glide-loaded image with highlighted styling. The
 * constructor's list is held by reference, so its owner edits it and calls notifyDataSetChanged. A
 * tap reports the slot position to the listener from setOnItemSelect.
 */
package com.video.edit.skt.ui.ae;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.glide.GlideUtil;
import com.video.edit.skt.R;
import com.video.edit.skt.databinding.ItemCustomSelectDialogBinding;
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo;
import com.video.edit.skt.ui.ae.type.CustomSelectType;

import java.util.List;

public class MyCustomSelectAdapter extends RecyclerView.Adapter<MyCustomSelectAdapter.MyHolder> {

    /**
     * Receives the adapter position of a tapped tile; while null, taps do nothing.
     */
    private OnListener<Integer> onItemSelect;
    private FragmentActivity mActivity;
    /**
     * Chooses the empty-slot icon; any other value, including null, sets no icon, so a recycled
     * holder keeps its earlier image.
     */
    private CustomSelectType customSelectType;
    /**
     * Same list instance the caller passed in; a null list yields zero items.
     */
    private List<CustomVideoInfo.ImagesBean> images;

    public MyCustomSelectAdapter(FragmentActivity activity, List<CustomVideoInfo.ImagesBean> imageList) {
        this.images = imageList;
        this.mActivity = activity;
    }

    public void setType(CustomSelectType customSelectType) {
        this.customSelectType = customSelectType;
    }


    public void setOnItemSelect(OnListener<Integer> onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_select_dialog, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        // A null entry returns before any view is touched.
        CustomVideoInfo.ImagesBean imagesBean = images.get(position);
        if (imagesBean == null) {
            return;
        }
        // The label is one-based: position 0 shows "1" and position 4 shows "5".
        myHolder.index.setText(position + 1 + "");
        // Empty paths and paths containing either placeholder file name count as unfilled slots.
        if (TextUtils.isEmpty(imagesBean.getPath()) || imagesBean.getPath().contains("placeholder_pic.png") || imagesBean.getPath().contains("placeholder_pic_video.png")) {
            if (customSelectType == CustomSelectType.Photo) {
                myHolder.image.setImageResource(R.mipmap.dingzhi_img_tp_xiao);
            } else if (customSelectType == CustomSelectType.Video) {
                myHolder.image.setImageResource(R.mipmap.dingzhi_img_sp_xiao);
            } else if (customSelectType == CustomSelectType.PhotoAndVideo) {
                myHolder.image.setImageResource(R.mipmap.dingzhi_img_tpsp_xiao);
            }
            switchIsSelect(myHolder.container, myHolder.index, false);
        } else {
            // Case-sensitive substring test, so "clip.mp4" and "CLIP.MP4" match but "clip.Mp4"
            // goes to Glide.
            if (imagesBean.getPath().contains("mp4") || imagesBean.getPath().contains("MP4")) {
                // Decodes during the bind call; a null frame shows a transparent image.
                Bitmap firstFrame = MyBridaTixUtil.getFirstFrame(imagesBean.getPath());
                if (firstFrame == null) {
                    myHolder.image.setImageResource(R.drawable.trans);
                } else {
                    myHolder.image.setImageBitmap(firstFrame);
                }
            } else {
                GlideUtil.instance().setDefaultImage(mActivity, imagesBean.getPath(), myHolder.image, R.drawable.trans);
            }
            switchIsSelect(myHolder.container, myHolder.index, true);
        }
        // Captures the bind-time position, so the listener reports that position until the holder
        // is rebound.
        myHolder.container.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                if (onItemSelect != null) {
                    onItemSelect.onListen(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Filled tiles get the key-colour frame and index background; empty ones get a transparent
     * frame and a grey index background.
     */
    private void switchIsSelect(View container, TextView tagIndex, boolean isSelect) {
        container.setBackgroundResource(isSelect ? R.drawable.frame_key_color_line : R.drawable.trans);
        tagIndex.setBackgroundResource(isSelect ? R.drawable.bg_keycolor_conner_7_half_bottom : R.drawable.bg_gray_conner_7_half_bottom);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView image;
        TextView index;

        public MyHolder(View itemView) {
            super(itemView);
            ItemCustomSelectDialogBinding binding = ItemCustomSelectDialogBinding.bind(itemView);
            container = binding.icsdContainer;
            image = binding.icsdImage;
            index = binding.icsdIndex;
        }
    }
}
