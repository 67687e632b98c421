/*
 * Grid of up to MaxNumber pictures for the card's photo wall (gv_filter_image). Each
 * GridImageBean is a server path or a picked local file; one with an empty path is the "add"
 * cell. A tap on a cell goes to the listener (to pick a picture for it); the delete icon removes
 * the picture and puts an "add" cell back at the end when there is room.
 */
package com.video.edit.skt.card.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.edit.skt.R;

import java.util.List;

public class GridImageAdapter extends BaseQuickAdapter<GridImageAdapter.GridImageBean, BaseViewHolder> {
    public int MaxNumber = 9;
    private GridImageAdapterListener mListener;

    public interface GridImageAdapterListener {
        void onclickItem(int position);
    }

    /** A picture of the grid: path is a server URL, or a local file when isLocalFile. */
    public static class GridImageBean {
        private String path;
        private boolean isLocalFile;
        private int reIndex;

        public GridImageBean(String path, boolean isLocalFile) {
            this.path = path;
            this.isLocalFile = isLocalFile;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isLocalFile() {
            return isLocalFile;
        }

        public void setLocalFile(boolean localFile) {
            isLocalFile = localFile;
        }

        public int getReIndex() {
            return reIndex;
        }

        public void setReIndex(int reIndex) {
            this.reIndex = reIndex;
        }
    }

    public GridImageAdapter(int layoutResId, List<GridImageBean> data) {
        super(layoutResId, data);
    }

    public void setmGridImageAdapterListener(GridImageAdapterListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GridImageBean item) {
        ImageView image = helper.getView(R.id.fiv);
        boolean add = TextUtils.isEmpty(item.getPath());
        helper.setGone(R.id.iv_del, !add);
        if (add) {
            Glide.with(mContext).clear(image);
            image.setImageResource(R.drawable.icon_add);
        } else {
            Glide.with(mContext).load(item.getPath()).transform(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.drawable.image_empty00).into(image);
        }
        helper.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onclickItem(helper.getAdapterPosition() - getHeaderLayoutCount());
        });
        helper.getView(R.id.iv_del).setOnClickListener(v -> {
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            if (position < 0 || position >= getData().size()) return;
            remove(position);
            List<GridImageBean> data = getData();
            boolean hasAdd = !data.isEmpty() && TextUtils.isEmpty(data.get(data.size() - 1).getPath());
            if (!hasAdd && data.size() < MaxNumber) addData(new GridImageBean("", false));
        });
    }
}
