/*
 * Lists media directories in the folder pop-up and marks the one currently shown. Each row's
 * thumbnail and count come from the directory's loaded media list when that list has items, and
 * otherwise from its own thumb and child-count fields. A tap on a different row reports the
 * position to onItemClickListen, moves the mark and closes the pop. A tap on the marked row only
 * closes it.
 */
package com.pritedex.base.util.choose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.base.adapter.BaseRecyclerViewSimpleAdapter;
import com.pritedex.base.jk.OnItemClickListen;
import com.pritedex.base.pop.BasePop;

import java.util.List;

public class JJChooseMediaDirAdapter extends BaseRecyclerViewSimpleAdapter<JJChooseMediaInfo,JJChooseMediaDirAdapter.ItemViewHolder> {

	private final JJChooseMediaActivity activity;
	/**
	 * Position of the marked directory; only row taps inside this adapter change it after
	 * construction.
	 */
	private int checkPosition;
	private final BasePop basePop;
	private OnItemClickListen onItemClickListen;

	JJChooseMediaDirAdapter(JJChooseMediaActivity activity,
						   BasePop basePop, List<JJChooseMediaInfo> dataList,
						   int checkPosition) {
		super(dataList);
		this.activity = activity;
		this.basePop = basePop;
		this.checkPosition = checkPosition;
	}

	public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
		this.onItemClickListen = onItemClickListen;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.jj_item_choose_media_dir;
	}

	@Override
	public ItemViewHolder getItemViewHolder(View view, int viewType) {
		return new ItemViewHolder(view);
	}

	@Override
	public void onBindItemViewHolder(ItemViewHolder holder, JJChooseMediaInfo dir, int position) {
		List<JJChooseMediaInfo> chooseMediaList = dir.getChooseMediaList();
		// For example, a directory whose list holds 12 items shows the first item's thumbnail and
		// the count 12.
		if (chooseMediaList != null && chooseMediaList.size() > 0) {
			activity.showThumb(chooseMediaList.get(0).getPath(), holder.image);
			holder.name.setText(dir.getDirName());
			holder.count.setText("" + chooseMediaList.size());
		} else {
			activity.showThumb(dir.getThumbIfDir(), holder.image);
			holder.name.setText(dir.getDirName());
			holder.count.setText("" + dir.getChildCountIfDir());
		}
		// INVISIBLE rather than GONE keeps the mark's space in the layout of every row.
		holder.check.setVisibility(checkPosition == position ? View.VISIBLE : View.INVISIBLE);
		holder.itemView.setOnClickListener(v -> {
			if (checkPosition == position) {
				basePop.dismiss();
			} else {
				if (onItemClickListen != null) {
					onItemClickListen.click(position);
				}
				// The listener runs before the mark moves, and notifyDataSetChanged then rebinds
				// all rows so the old mark is hidden.
				checkPosition = position;
				notifyDataSetChanged();
				basePop.dismiss();
			}
		});
	}

	static class ItemViewHolder extends RecyclerView.ViewHolder {

		ImageView image;
		TextView name, path, count;
		View check;

		ItemViewHolder(View convertView) {
			super(convertView);
			image = convertView.findViewById(R.id.cmdp_image);
			name = convertView.findViewById(R.id.cmdp_name);
			path = convertView.findViewById(R.id.cmdp_path);
			count = convertView.findViewById(R.id.cmdp_count);
			check = convertView.findViewById(R.id.cmdp_check);
			// Sets full-width, content-height params on the row view itself.
			convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
					RecyclerView.LayoutParams.WRAP_CONTENT));
		}
	}
}
