/*
 * Shows a list of visitor interaction records for the id passed in the fragment's arguments, with
 * pull-to-refresh and load-more. obtainPresenter creates the adapter and gives it to
 * VistorInteractionPresenter, and initView inflates or reuses the layout. initData then sets up
 * the list, listeners and spinner, and calls onRefresh for the first load. radarInfo is called
 * with true for refresh and false for load-more, and hideLoading stops the spinner when a request
 * ends.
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
import com.video.edit.skt.card.adapter.VistorInteractionAdapter;
import com.video.edit.skt.card.entity.RadarInfo;
import com.video.edit.skt.card.presenter.VistorInteractionPresenter;
import com.video.edit.skt.card.utils.RecyclerViewUtils;
import com.video.edit.skt.card.view.CustomLoadMoreView;

import java.util.ArrayList;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class VistorInteractionFragment extends BaseFragment<VistorInteractionPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Read from the "id" argument in onCreate; it is null if no arguments were set.
     */
    private String id;
    private VistorInteractionAdapter vistorInteractionAdapter;
    /**
     * Kept so that the layout is inflated only once per instance and reused whenever the view is
     * recreated.
     */
    private View mInflate;
    SwipeRefreshLayout swipeLayout;
    RecyclerView mRecyclerView;

    public static VistorInteractionFragment newInstance(String id) {
        VistorInteractionFragment fragment = new VistorInteractionFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads, or id stays null.
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls reuse the stored view.
        if(null==mInflate){
            mInflate = inflater.inflate(R.layout.fragment_vistor_interaction, container, false);
        }
        mRecyclerView = (RecyclerView) mInflate.findViewById(R.id.mRecyclerView);
        swipeLayout = (SwipeRefreshLayout) mInflate.findViewById(R.id.swipeLayout);
        // A reused view may still belong to its old container, and Android throws if a view with a
        // parent is added again, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) mInflate.getParent();
        if(null!=parent){
            parent.removeView(mInflate);
        }
        return mInflate;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs on every initData call and depends on vistorInteractionAdapter, which
        // obtainPresenter must already have created.
        RecyclerViewUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        // Header inflated without a parent and placed above the list items.
        if (vistorInteractionAdapter.getHeaderLayoutCount() == 0) {
            View header = View.inflate(mContext, R.layout.view_header_18dp, null);
            vistorInteractionAdapter.addHeaderView(header);
        }
        mRecyclerView.setAdapter(vistorInteractionAdapter);
        vistorInteractionAdapter.setLoadMoreView(new CustomLoadMoreView());
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner before onRefresh fires the first request, so loading stays visible
        // until hideLoading.
        swipeLayout.setRefreshing(true);
        // Load-more passes false and refresh passes true, so the presenter can tell the two apart;
        // the RecyclerView argument ties the listener to this list.
        vistorInteractionAdapter.setOnLoadMoreListener(() -> mPresenter.radarInfo(Message.obtain(VistorInteractionFragment.this, new Object[]{id}), false), mRecyclerView);
        vistorInteractionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RadarInfo.DataBean dataBean = vistorInteractionAdapter.getData().get(position);
                dataBean.getJump_type();
            }
        });
        // The first load takes the same path as pull-to-refresh.
        onRefresh();
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        try {
            // Any exception raised while stopping the spinner is printed and swallowed, so ending
            // a request never propagates an error from here.
            swipeLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        int what = message.what;
    }

    @Override
    public VistorInteractionPresenter obtainPresenter() {
        // Created here because VistorInteractionPresenter takes the adapter in its constructor,
        // and initData uses the same instance.
        vistorInteractionAdapter = new VistorInteractionAdapter(R.layout.item_interaction, new ArrayList<>());
        return new VistorInteractionPresenter(ArtUtils.obtainAppComponentFromContext(mContext), vistorInteractionAdapter);
    }

    @Override
    public void onRefresh() {
        // true marks this as a refresh, as opposed to the false that load-more sends.
        mPresenter.radarInfo(Message.obtain(this, new Object[]{id}), true);

    }
}
