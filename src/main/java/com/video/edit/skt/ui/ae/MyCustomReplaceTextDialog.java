/*
 * Bottom-aligned dialog that lists text entries one per row and confirms only when every entry has
 * non-empty replace text. create must be given a non-empty list before the dialog is shown,
 * because initUI hands that same list to the adapter and the confirm check reads it. The refresh
 * methods redraw the adapter, either after copying a new list into the existing one or as is. On
 * dismissal, UIHelper.hidePan runs and a TransDialog is shown with 150L.
 */
package com.video.edit.skt.ui.ae;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pritedex.base.dialog.BaseDialogFragment;
import com.pritedex.base.dialog.TransDialog;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.recycler.SpacesItemDecoration;
import com.pritedex.base.widget.MyRecyclerView;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo;

import java.util.List;

public class MyCustomReplaceTextDialog extends BaseDialogFragment {

	private List<CustomVideoInfo.TextsBean> dataList;
	private OnSimpleListener onSimpleListener;
	private MyCustomSelectTextAdapter myCustomSelectAdapter;


	@Override
	public int getLayoutId() {
		return R.layout.dialog_custom_select;
	}

	@Override
	protected void initUI(View parent) {
		MyRecyclerView recyclerView = (MyRecyclerView) parent.findViewById(R.id.dcs_list);
		TextView title = (TextView) parent.findViewById(R.id.dcs_title);
		title.setText("点击替换文字");
		View confirm = parent.findViewById(R.id.dcs_confirm);
		confirm.setOnClickListener(new OnClickNoDoubleListener() {
			@Override
			public void onClick1(View v) {
				// Any entry with empty replace text blocks confirming: three entries with the
				// second one empty show the toast and keep the dialog open. dismiss comes before
				// the callback, so the listener runs once closing has begun.
				for (int i = 0; i < dataList.size(); i++) {
					if (TextUtils.isEmpty(dataList.get(i).getReplace_text())) {
						UIHelper.showToastShort("请输入替换文字");
						return;
					}
				}
				dismiss();
				if (onSimpleListener != null) {
					onSimpleListener.onListen();
				}
			}
		});
		View close = parent.findViewById(R.id.dcs_close);
		close.setOnClickListener(new OnClickNoDoubleListener() {
			@Override
			public void onClick1(View v) {
				dismiss();
			}
		});

		// The adapter gets the very list that create stored, which is why refresh(List) copies
		// into it in place: the adapter and the confirm check keep seeing one list.
		myCustomSelectAdapter = new MyCustomSelectTextAdapter(mActivity, dataList);
		UIHelper.initRecyclerView(mActivity, recyclerView, 0, 1);
		int padding = UIHelper.dip2px(mActivity, 13);
		recyclerView.setPadding(padding, padding, padding, padding);
		recyclerView.addItemDecoration(new SpacesItemDecoration(10));
		recyclerView.setAdapter(myCustomSelectAdapter);
		setOnDismissListener(dialogInterface -> {
			UIHelper.hidePan(mActivity);
			new TransDialog().show(mActivity, 150L);
		});
	}

	@Override
	public int getGravity() {
		return Gravity.BOTTOM;
	}

	@Override
	public int getDialogEnterExitAnimStyle() {
		return R.style.Anim_Bottom_In;
	}

	public void setOnItemClickListen(OnSimpleListener onSimpleListener) {
		this.onSimpleListener = onSimpleListener;
	}

	/** 刷新 */
	public void refresh(List<CustomVideoInfo.TextsBean> dataList2) {
		// Requires create first, since dataList is null until then; before initUI the adapter is
		// still null, so only the data changes.
		dataList.clear();
		dataList.addAll(dataList2);
		if (myCustomSelectAdapter != null) {
			myCustomSelectAdapter.notifyDataSetChanged();
		}
	}

	public void refresh() {
		if (myCustomSelectAdapter != null) {
			myCustomSelectAdapter.notifyDataSetChanged();
		}
	}


	public void create(List<CustomVideoInfo.TextsBean> dataList) {
		// An empty list is rejected with NullPointerException just like null, so the confirm loop
		// always has at least one entry.
		if (dataList == null || dataList.size() == 0) {
			throw new NullPointerException("MyBottomListDialog create imageList should not be null or size==0");
		}
		this.dataList = dataList;
	}
}
