/*
 * Shows the chooser activity's directory list in a full-width pop-up. It holds the directories,
 * the marked position and the click listener given at construction. It builds a
 * JJChooseMediaDirAdapter in initUIOnShow and passes itself to it, so the adapter can dismiss the
 * pop after a choice.
 */
package com.pritedex.base.util.choose;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.base.jk.OnItemClickListen;
import com.pritedex.base.pop.BasePop;
import com.pritedex.base.util.UIHelper;

import java.util.List;

public class JJChooseMediaDirPop extends BasePop {

	private final JJChooseMediaActivity activity;
	private final List<JJChooseMediaInfo> mDataList;
	/**
	 * Position marked when the list opens.
	 */
	private final int checkPosition;
	private final OnItemClickListen onItemClickListen;

	JJChooseMediaDirPop(JJChooseMediaActivity activity, List<JJChooseMediaInfo> dataList,
						int checkPosition, OnItemClickListen onItemClickListen) {
		super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.activity = activity;
		mDataList = dataList;
		this.checkPosition = checkPosition;
		this.onItemClickListen = onItemClickListen;
	}

	@Override
	public int getLayoutId() {
		return R.layout.jj_pop_choose_media_dir;
	}

	@Override
	public View getLayout(Context context) {
		return null;
	}

	@Override
	protected void initUI(final View view) {

	}

	@Override
	protected void initUIOnShow(View view) {
		RecyclerView recyclerView = view.findViewById(R.id.cmdp_list);
		UIHelper.initRecyclerView(getActivity(), recyclerView, 0, 0);
		// A new adapter is made on every show, so a mark moved inside an earlier adapter is not
		// carried over.
		JJChooseMediaDirAdapter adapter = new JJChooseMediaDirAdapter(activity,
				this, mDataList, checkPosition);
		adapter.setOnItemClickListen(onItemClickListen);
		recyclerView.setAdapter(adapter);
	}
}
