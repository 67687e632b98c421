/*
 * Shows local audio files in a list and hands the chosen track back to the screen that launched
 * it. launch stores the caller's callback in a static field and starts the activity; initUI moves
 * it into an instance field and clears the static one, and getAdapter passes it to the adapter
 * together with the intent's maxDuration and isMv. Once read/write permission is granted, the list
 * is filled from MusicUtil.getAllSongs. The title's right button rescans the storage root with
 * MusicUtil.searchMusic behind a waiting dialog, and isLoadingFinish keeps a scan from starting
 * while another load is running.
 */
package com.video.edit.skt.ui.ae;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.activity.BaseListSimpleActivity;
import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.dialog.WaitingDialog;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnListener2;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.permission.PermissionsManager;
import com.pritedex.base.util.recycler.MyLinearLayoutManager;
import com.video.edit.skt.R;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.ui.ae.adapter.MusicListAdapter;
import com.video.edit.skt.ui.ae.bean.MediaFileBean;
import com.video.edit.skt.ui.ae.util.MusicUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地音乐列表
 */
public class MusicListActivity extends BaseListSimpleActivity<MediaFileBean, MediaFileBean> {

	/**
	 * False until the first getData finishes, false again while a rescan runs, and true when it
	 * ends; the rescan button checks it.
	 */
	private boolean isLoadingFinish = false;		//加载是否完成，防止多次点击
	/**
	 * Static hand-off slot, written by launch before startActivity and emptied by initUI.
	 */
	private static OnListener2<String, String> onSelectMusicListener;	//选择音乐回调监听
	/**
	 * Instance copy of the callback, the one the adapter is given.
	 */
	private OnListener2<String, String> onSelectMusicListenerPrivate;	//选择音乐回调监听
	private MusicListAdapter musicListAdapter;

	/**
	 * 启动界面
	 *
	 * @param openActivity       activity
	 * @param requiredTime       需要的背景音乐最大时长
	 * @param onSelectMusicListener
	 */
	public static void launch(FragmentActivity openActivity, long requiredTime, OnListener2<String, String> onSelectMusicListener) {
		MusicListActivity.onSelectMusicListener = onSelectMusicListener;

		Intent intent = new Intent(openActivity, MusicListActivity.class);
		// getAdapter reads maxDuration and isMv, defaulting to 0 and false; this overload puts no
		// isMv, so it gets false.
		intent.putExtra("maxDuration", requiredTime);
		openActivity.startActivity(intent);
	}

	/**
	 * 启动界面
	 *
	 * @param openActivity 	   activity
	 * @param videoPath        视频路径
	 * @param requiredTime     需要的背景音乐最大时长
	 * @param isMv         是否是mv模式
	 */
	public static void launch(FragmentActivity openActivity, String videoPath, long requiredTime, boolean isMv, OnListener2<String, String> onSelectMusicListener) {
		MusicListActivity.onSelectMusicListener = onSelectMusicListener;

		Intent intent = new Intent(openActivity, MusicListActivity.class);
		intent.putExtra("videoPath", videoPath);
		intent.putExtra("maxDuration", requiredTime);
		intent.putExtra("isMv", isMv);
		openActivity.startActivity(intent);
	}


	@Override
	public BaseRecyclerViewAdapter getAdapter() {
		long maxDuration = 0;
		boolean isMv = false;
		if (getIntent() != null) {
			maxDuration = getIntent().getLongExtra("maxDuration", 0);
			isMv = getIntent().getBooleanExtra("isMv", false);
		}
		musicListAdapter = new MusicListAdapter(this, dataList, maxDuration, isMv);
		musicListAdapter.setOnSelectMusicListener(onSelectMusicListenerPrivate);
		return musicListAdapter;
	}

	@Override
	protected List<MediaFileBean> analysisData(MediaFileBean result) {
		// Returns null; the list is filled directly by getData and by the rescan task instead.
		return null;
	}

	@Override
	public void initUI() {
		//select
		onSelectMusicListenerPrivate = onSelectMusicListener;
		// The adapter may already exist if getAdapter ran first, and getAdapter also copies
		// onSelectMusicListenerPrivate, so the adapter ends up with the callback whichever order
		// the base class uses.
		if (musicListAdapter != null) {
			musicListAdapter.setOnSelectMusicListener(onSelectMusicListenerPrivate);
		}
		// The static field keeps the launching screen's callback only until this screen has taken
		// it.
		onSelectMusicListener = null;
		//title
		mTitle.setTitleText("本地音乐");
		mTitle.setLeftButtonBack(R.mipmap.icon_back);
		mTitle.setRightTextButtonText("扫描更多");
		TextView tvRightText = (TextView) findViewById(R.id.title_right_text);
		tvRightText.setEnabled(false);
		tvRightText.setTextColor(getResources().getColor(R.color.key_color));
		mTitle.setRightTextButtonClick(new OnClickNoDoubleListener() {
			@Override
			public void onClick1(View v) {
				if (musicListAdapter != null) {
					// Audio in the adapter is paused before the rescan replaces the list.
					musicListAdapter.onPause();
				}
				// A click while a load is running, including the first getData or an earlier
				// rescan, only shows the please-wait toast.
				if (isLoadingFinish) {
					isLoadingFinish = false;
					WaitingDialog waitDialog = new WaitingDialog();
					waitDialog.setCancelable(false);
					waitDialog.setCanceledOnTouchOutside(false);
					waitDialog.show(mActivity);
					new TaskManager<List<MediaFileBean>>() {

						@Override
						public List<MediaFileBean> runOnBackgroundThread() {
							// Walks from the storage root on a background thread, with a fresh
							// empty list passed in to collect results.
							return MusicUtil.searchMusic(mActivity, FileConfig.INSTANCE.getSDROOT(), new ArrayList<MediaFileBean>());
						}

						@Override
						public void runOnUIThread(List<MediaFileBean> music) {
							// size, a base-class field, is set to the count before replacement. A
							// null or empty result still clears the list, so a rescan that finds
							// nothing leaves it empty instead of keeping the old entries.
							size = dataList.size();
							dataList.clear();
							if (music == null || music.size() == 0) {
								UIHelper.showToastShort("未发现本地音乐");
							} else {
								dataList.addAll(music);
							}
							musicListAdapter.notifyDataSetChanged();
							isLoadingFinish = true;
							waitDialog.dismiss();
						}
					}.start();

				} else {
					UIHelper.showToastShort("正在加载中，请稍候...");
				}
			}
		});

		//list
		recyclerViewUtil.setRefreshEnable(false);
		recyclerViewUtil.getRecyclerView().setLayoutManager(new MyLinearLayoutManager(this));
	}

	@Override
	public void initData() {
		requestPermissionAndDownload(new OnListener<Boolean>() {
			@Override
			public void onListen(Boolean resultBoolean) {
				if (resultBoolean) {
					// getData(0) shows the full loading state, while refresh uses getData(1). If
					// permission is denied the load is marked failed and isLoadingFinish stays
					// false, so rescans remain blocked.
					getData(0);
					return;
				}
				setLoadingFail();
				UIHelper.showToastShort("没有读取文件权限，请开启相应权限");
			}
		});
	}

	private void requestPermissionAndDownload(OnListener<Boolean> onListener) {
		PermissionsManager.requestWriteReadPermissions(onListener);
	}

	/**
	 * 获取音频列表,必须获取sdcard的读写权限
	 */
	private void getData(int type) {
		if (type == 0) {
			setLoading();
		} else if (type == 1) {
			setLoadDataStart(1);
		}

		new TaskManager<List<MediaFileBean>>() {
			@Override
			public List<MediaFileBean> runOnBackgroundThread() {
				// The list is rewritten on the background thread, and a null result keeps the
				// previous entries; the UI step only ends the loading state for the given type and
				// unlocks rescans.
				ArrayList<MediaFileBean> music = MusicUtil.getAllSongs(mActivity);
				if (music != null) {
					dataList.clear();
					dataList.addAll(music);
				}
				return dataList;
			}

			@Override
			public void runOnUIThread(List<MediaFileBean> beanList) {
				setLoadDataUIEnd(type);
				isLoadingFinish = true;
			}
		}.start();

	}

	@Override
	public void refresh() {
		getData(1);
	}

	/**
	 * Left empty; every load replaces the whole list at once.
	 */
	@Override
	public void loadMore() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//音频销毁
		musicListAdapter.release();
	}

	@Override
	public void onPause() {
		super.onPause();
		//音频暂停
		musicListAdapter.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
