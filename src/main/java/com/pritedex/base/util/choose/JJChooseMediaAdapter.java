/*
 * Binds a grid of media items for the chooser screen and keeps the user's selection in
 * checkedList. Each bound row shows a thumbnail through the activity and a duration for video
 * types. When more than one item may be chosen, it also shows a check or add control. That
 * control's click handler edits checkedList, records the check view in checkMap under the item's
 * position, and reports the new count to onCheckSizeChangeListener. Tapping the thumbnail hands
 * the whole list and the position to the activity. The activity can seed the selection with
 * setCheckedList and drop one entry with setCheckedListChange.
 */
package com.pritedex.base.util.choose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.base.adapter.BaseRecyclerViewSimpleAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JJChooseMediaAdapter extends BaseRecyclerViewSimpleAdapter<JJChooseMediaInfo,
		JJChooseMediaAdapter.ItemViewHolder> {

	private final JJChooseMediaActivity mActivity;
	/**
	 * A value of 1 hides all selection controls, and a value above 1 caps the selection; 0 or
	 * below leaves it uncapped, since both limit checks require it to be positive.
	 */
	private int maxCheckCount;
	private int selectType; // 0--图片; 1--视频
	private List<JJChooseMediaInfo> checkedList = new ArrayList<>();
	/**
	 * Maps the adapter position an item was selected at to its check view, so setCheckedListChange
	 * can clear the highlight through the item's mediaTag, which is set to that same position on
	 * selection.
	 */
	private HashMap<Integer, View> checkMap = new HashMap<>();
	private OnListener<Integer> onCheckSizeChangeListener;

	JJChooseMediaAdapter(JJChooseMediaActivity mActivity, List<JJChooseMediaInfo>
			dataList, int maxCheckCount, int selectType) {
		super(dataList);
		this.mActivity = mActivity;
		this.maxCheckCount = maxCheckCount;
		this.selectType = selectType;
	}

	/**
	 * Copies the given items into the adapter's own list rather than keeping the caller's list,
	 * and null just empties the selection; every row is then rebound so check states follow.
	 */
	void setCheckedList(List<JJChooseMediaInfo> checkedList) {
		this.checkedList.clear();
		if (checkedList != null) {
			this.checkedList.addAll(checkedList);
		}
		notifyDataSetChanged();
	}

	/**
	 * The argument is an index into checkedList, not an adapter position: the entry at that index
	 * supplies the mediaTag used to find and unselect its check view before the entry is removed.
	 */
	public void setCheckedListChange(int checkedIndex) {
		View view = checkMap.get(checkedList.get(checkedIndex).getMediaTag());
		if (view != null) view.setSelected(false);
		checkedList.remove(checkedIndex);
	}

	/**
	 * Returns the live list, so callers see the selection and can change it directly.
	 */
	public List<JJChooseMediaInfo> getCheckedList() {
		return checkedList;
	}

	void setOnCheckSizeChangeListener(OnListener<Integer>
			onCheckSizeChangeListener) {
		this.onCheckSizeChangeListener =
				onCheckSizeChangeListener;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.jj_item_choose_media;
	}

	@Override
	public ItemViewHolder getItemViewHolder
			(View view, int viewType) {
		return new ItemViewHolder(view);
	}

	@Override
	public void onBindItemViewHolder(ItemViewHolder holder,
										JJChooseMediaInfo info,
										int position) {
		if (info == null) return;
		mActivity.showThumb(info.getPath(), holder.image);
		if (selectType == 0) {
			holder.time.setVisibility(View.GONE);
		} else {
			holder.time.setVisibility(View.VISIBLE);
			// Duration is divided by 1000 before formatting, so it is read as milliseconds: 65000
			// becomes 65 seconds, and zero shows blank text.
			holder.time.setText(info.getDuration() == 0 ? "" :
					UIHelper.convertSecondsToTime(info.getDuration() / 1000));
		}
		if (maxCheckCount == 1) {
			holder.trans.setVisibility(View.GONE);
			holder.btnCheck.setVisibility(View.GONE);
			holder.btnAddClick.setVisibility(View.GONE);
		} else {
			checkMap.values().remove(holder.btnCheck);
			if (checkedList.contains(info)) checkMap.put(position, holder.btnCheck);
			// Type 2 shows only an add button that appends the item on each click, while other
			// types use a check button that toggles.
			if (selectType == 2) {
				holder.btnAddClick.setVisibility(View.VISIBLE);
				holder.btnCheck.setVisibility(View.GONE);
				holder.trans.setVisibility(checkedList.contains(info) ? View.VISIBLE : View.GONE);
				holder.btnAddClick.setOnClickListener(new OnClickNoDoubleListener() {
					@Override
					public void onClick1(View view) {
						if (!FileUtil.isFileExistAndHasInfo(info.getPath())) {
							UIHelper.showToastShort(mActivity.getString(R.string.jj_text_file_nonexist));
							return;
						}
						boolean change = false;
						// For example, with maxCheckCount 9 and nine items already chosen, the
						// toast shows the limit 9 followed by the jj_text_zhang unit for type 0 or
						// jj_text_ge otherwise, and nothing is added.
						if (maxCheckCount > 0 && checkedList.size() >= maxCheckCount) {
							UIHelper.showToastShort(mActivity.getString(R.string.jj_text_most_select)
									+ maxCheckCount + (selectType == 0 ? mActivity.getString(R.string.jj_text_zhang) :
									mActivity.getString(R.string.jj_text_ge)));
						} else {
							change = true;
							info.setMediaTag(position);
							checkedList.add(info);
							holder.btnCheck.setSelected(true);
							holder.trans.setVisibility(View.VISIBLE);
							checkMap.put(position, holder.btnCheck);
						}
						if (change && onCheckSizeChangeListener != null)
							onCheckSizeChangeListener.onListen(checkedList.size());

					}
				});
			} else {
				// Check state is rebuilt from checkedList on every bind because holders are
				// recycled between items.
				holder.btnCheck.setSelected(checkedList.contains(info));
				holder.trans.setVisibility(checkedList.contains(info) ? View.VISIBLE : View.GONE);
				holder.btnCheck.setOnClickListener(v -> {
					boolean change = false;
					// Unselecting needs no file or limit check; selecting must pass the file
					// check, then the activity's onCheckItemClick veto, then the limit, in that
					// order, and the listener fires only when something changed.
					if (checkedList.contains(info)) {
						change = true;
						checkedList.remove(info);
						holder.btnCheck.setSelected(false);
						holder.trans.setVisibility(View.GONE);
						checkMap.remove(position);
					} else {
						if (!FileUtil.isFileExistAndHasInfo(info.getPath())) {
							UIHelper.showToastShort(mActivity.getString(R.string.jj_text_file_nonexist));
							return;
						}
						if (!mActivity.onCheckItemClick(dataList, position)) {
							return;
						}
						if (maxCheckCount > 0 && checkedList.size() >= maxCheckCount) {
							UIHelper.showToastShort(mActivity.getString(R.string.jj_text_most_select)
									+ maxCheckCount + (selectType == 0 ?
									mActivity.getString(R.string.jj_text_zhang) : mActivity.getString(R.string.jj_text_ge)));
						} else {
							change = true;
							info.setMediaTag(position);
							checkedList.add(info);
							holder.btnCheck.setSelected(true);
							holder.trans.setVisibility(View.VISIBLE);
							checkMap.put(position, holder.btnCheck);
						}
					}
					if (change && onCheckSizeChangeListener != null) {
						onCheckSizeChangeListener.onListen(checkedList.size());
					}
				});
			}
		}
		// Thumbnail taps open the item through the activity in every selection mode, but only
		// while the file still exists with content.
		holder.image.setOnClickListener(new OnClickNoDoubleListener() {
			@Override
			public void onClick1(View view) {
				if (!FileUtil.isFileExistAndHasInfo(info.getPath())) {
					UIHelper.showToastShort(mActivity.getString(R.string.jj_text_file_nonexist));
					return;
				}
				mActivity.onItemClick(dataList, position);
			}
		});
	}


	static class ItemViewHolder extends RecyclerView.ViewHolder {

		ImageView image;
		View btnCheck;
		View btnAddClick;
		View trans;
		TextView time;

		ItemViewHolder(View convertView) {
			super(convertView);
			image = convertView.findViewById(R.id.icp_image);
			btnCheck = convertView.findViewById(R.id.icp_btn_check);
			trans = convertView.findViewById(R.id.icp_trans);
			btnAddClick = convertView.findViewById(R.id.icp_btn_click);
			time = convertView.findViewById(R.id.icp_time);
		}
	}
}
