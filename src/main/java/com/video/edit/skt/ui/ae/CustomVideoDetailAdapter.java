/*
 * Feeds a ViewPager with one preview page per CustomVideoInfo, reusing page views that have been
 * removed instead of inflating new ones. Each page shows a rounded thumbnail and a description,
 * and its player container is tagged with the item's preview video so other code can locate the
 * matching container.
 */
package com.video.edit.skt.ui.ae;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.pritedex.base.util.UIHelper;
import com.pritedex.glide.GlideUtil;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo;

import java.util.LinkedList;
import java.util.List;

public class CustomVideoDetailAdapter extends PagerAdapter {
    /**
     * Holds views removed in destroyItem; instantiateItem takes from the front, so recycled views
     * keep their ViewHolder tag.
     */
    private LinkedList<View> mViewCache = new LinkedList<>();
    private FragmentActivity mActivity;
    private List<CustomVideoInfo> listViews;
    public CustomVideoDetailAdapter(FragmentActivity activity, List<CustomVideoInfo> listViews) {
        this.listViews = listViews;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages.
        return listViews == null ? 0 : listViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page view itself as the key
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mViewCache.add((View) object);
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final CustomVideoInfo info = listViews.get(position);
        View view;
        View convertView;
        final ViewHolder holder;
        // A fresh view is inflated only when no recycled view is available; its holder is stored
        // as the tag so later reuse skips the findViewById lookups.
        if (mViewCache.size() == 0) {
            UIHelper.showLog("mViewCache.size() == 0   :   ");
            convertView = View.inflate(mActivity, R.layout.item_player_base, null);
            view = convertView;
            holder = new ViewHolder();
            holder.playerContainer = (FrameLayout) view.findViewById(R.id.playerContainer);
            holder.coverView =  view.findViewById(R.id.iv_cover);
            holder.intro = (TextView) view.findViewById(R.id.lmv_intro);
            view.setTag(holder);
        } else {
            UIHelper.showLog("mViewCache.size() != 0   :   ");
            view = mViewCache.removeFirst();
            holder = (ViewHolder) view.getTag();
        }
        // Every bound field is rewritten on each bind, so values left on a recycled view never
        // leak into the new position.
        holder.playerContainer.setTag(info.getVideoPreview());
        holder.coverView.setVisibility(TextUtils.isEmpty(info.getThumb()) ? View.GONE:View.VISIBLE);
        holder.intro.setText(info.getDescription());
        // Loads the thumbnail with corner radius 8 and the trans drawable as placeholder; the view
        // is already hidden when the thumb is empty.
        GlideUtil.instance().setConnerImage(mActivity,info.getThumb(), holder.coverView ,8, R.drawable.trans);
        container.addView(view);
        return view;
    }


    /**
     * Caches the three child views of one page, built once per inflated view.
     */
    private class ViewHolder {
        FrameLayout playerContainer;
        TextView intro;
        ImageView coverView;
    }
}
