/*
 * Shows a pull-to-refresh, load-more list of sources for the id passed in the fragment's
 * arguments. The id goes from newInstance through the argument bundle to onCreate. obtainPresenter
 * builds the adapter and hands it to SourcePresenter, and initData wires up the list and fires the
 * first request. Every request (first load, pull-to-refresh and load-more) calls getGodSource with
 * the id wrapped in a Message, and hideLoading ends the refresh spinner.
 */
package com.video.edit.skt.card.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.video.edit.skt.R;
import com.video.edit.skt.card.adapter.SourceAdapter;
import com.video.edit.skt.card.presenter.SourcePresenter;
import com.video.edit.skt.card.utils.DataStatusViewUtils;
import com.video.edit.skt.card.utils.RecyclerViewUtils;

import java.util.ArrayList;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class Source2Fragment extends BaseFragment<SourcePresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Stays null if the fragment was created without arguments, and is then sent as-is in every
     * request.
     */
    private String id;
    /**
     * Kept across calls so that later initView calls reuse the same view tree instead of inflating
     * again.
     */
    private View mInflate;
    RecyclerView mRv;
    SwipeRefreshLayout mSrl;
    /**
     * Makes initData's setup run only once per instance, even if initData is called again.
     */
    private boolean isFirst = true;
    private int page = 1;
    private SourceAdapter sourceAdapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param id Id sent with every source request.
     * @return A new instance of fragment Source2Fragment.
     */
    public static Source2Fragment newInstance(String id) {
        Source2Fragment fragment = new Source2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only the first time; a recreated view hierarchy reuses mInflate.
        if (mInflate == null) {
            mInflate = inflater.inflate(R.layout.fragment_source2, container, false);
        }
        mRv = (RecyclerView) mInflate.findViewById(R.id.mRv);
        mSrl = (SwipeRefreshLayout) mInflate.findViewById(R.id.srl);
        // A reused view may still be attached to its previous container, and Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) mInflate.getParent();
        if (parent != null) {
            parent.removeView(mInflate);
        }
        return mInflate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        /*用于解决Fragmentlayout经常被初始化的问题*/
        if (isFirst) {
            // Needs sourceAdapter from obtainPresenter to exist already; otherwise setAdapter and
            // setEmptyView receive null.
            RecyclerViewUtils.configRecyclerView(mRv, new LinearLayoutManager(mContext));
            mRv.setAdapter(sourceAdapter);
            // Placeholder the adapter shows while its list is empty.
            View view = DataStatusViewUtils.getView(getActivity(), 3, "暂无数据", null);
            sourceAdapter.setEmptyView(view);
            sourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Fires when the adapter reaches the end of the list, and sends the same id
                    // request as the first load and refresh.
                    mPresenter.getGodSource(Message.obtain(Source2Fragment.this, new Object[]{id}), true);
                }
            });
            // Cleared before the first request, so a repeated initData call cannot register
            // listeners or request again.
            isFirst = false;
            mPresenter.getGodSource(Message.obtain(this, new Object[]{id}), true);
            mSrl.setOnRefreshListener(this);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Called when a request ends; stops the pull-to-refresh spinner that the user's swipe
        // started.
        mSrl.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message message) {

    }


    @Override
    public SourcePresenter obtainPresenter() {
        // The adapter is created here rather than in initData because SourcePresenter takes it in
        // its constructor.
        sourceAdapter = new SourceAdapter(R.layout.item_detail_source, new ArrayList<>());
        return new SourcePresenter(ArtUtils.obtainAppComponentFromContext(mContext), sourceAdapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reissues the request for the same id.
        mPresenter.getGodSource(Message.obtain(this, new Object[]{id}), true);
    }
}
