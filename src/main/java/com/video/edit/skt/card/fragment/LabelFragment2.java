/*
 * Shows a customer's tags in two flex-wrapped lists, the assigned tags and the recommended tags,
 * for the id passed in the fragment arguments. Tags are requested from LabelPresenter on every
 * resume and on pull-to-refresh, and a what 0 reply rebuilds both lists with new adapters. Tapping
 * a recommended tag calls godTagClick directly on CommonRepository, with the loading dialog shown
 * for the duration, and reloads the tags when the reply status is 1. The sure button opens
 * AddLabelsActivity for the same id.
 */
package com.video.edit.skt.card.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.video.edit.skt.R;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.LoadingDialog;
import com.video.edit.skt.card.activity.AddLabelsActivity;
import com.video.edit.skt.card.adapter.LabelAdapter2;
import com.video.edit.skt.card.entity.GodTagBefore;
import com.video.edit.skt.card.entity.GodTags;
import com.video.edit.skt.card.entity.GodTagsBean;
import com.video.edit.skt.card.model.CommonRepository;
import com.video.edit.skt.card.presenter.LabelPresenter;
import com.video.edit.skt.util.KvUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LabelFragment2 extends BaseFragment<LabelPresenter> implements IView {




    RecyclerView mRecyclerView_data;
    RecyclerView mRecyclerView_recom;
    private LabelAdapter2 labelAdapterRecom;
    private LabelAdapter2 labelAdapterData;
    /**
     * Self reference set in onCreate; it is the message target in refreshData, and its mContext
     * feeds the layout managers.
     */
    private LabelFragment2 mLabelFragment2;
    Button btnSure;
    Unbinder unbinder;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Customer id read from the "id" argument; it is null when no arguments were set.
     */
    private String id;

    /**
     * Stores the id under "id", the key onCreate reads back.
     */
    public static LabelFragment2 newInstance(String param) {
        LabelFragment2 fragment2 = new LabelFragment2();
        Bundle args = new Bundle();
        args.putString("id", param);
        fragment2.setArguments(args);
        return fragment2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        mLabelFragment2 = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume makes tags added in AddLabelsActivity appear after returning.
        mPresenter.godTags(Message.obtain(this, new Object[]{id}));
    }

    private View mInflate;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mInflate == null) {
            mInflate = inflater.inflate(R.layout.fragment_label2, container, false);
        }

        swipeRefresh = mInflate.findViewById(R.id.swipeRefresh);
        mRecyclerView_data = mInflate.findViewById(R.id.mRecyclerView_data);
        mRecyclerView_recom = mInflate.findViewById(R.id.mRecyclerView_recom);
        btnSure = mInflate.findViewById(R.id.btnSure);
        // Opens the add-tags screen for the same id that the lists are loaded for.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLabelsActivity.startAddLabelsActivity(getContext(),id);
            }
        });
        // Detaches a cached view from any previous container before returning it, since a view
        // with a parent cannot be added again.
        ViewGroup parent = (ViewGroup) mInflate.getParent();
        if (parent != null) {
            parent.removeView(mInflate);
        }
        unbinder = ButterKnife.bind(this, mInflate);
        return mInflate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pull-to-refresh only re-sends the tag request; handleMessage stops the spinner on both
        // the success and the error reply.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Same request as onResume, with the self reference as the message target.
     */
    void refreshData(){
        mPresenter.godTags(Message.obtain(mLabelFragment2, new Object[]{id}));
    }

    @Override
    public LabelPresenter obtainPresenter() {
        return new LabelPresenter(ArtUtils.obtainAppComponentFromContext(mContext));
    }

    @Override
    public void showLoading() {
        LoadingDialog.getInstance().setDialog(getContext(),"");
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().dismissDialog();
    }

    /**
     * Same action as the listener set in initView: open AddLabelsActivity with id.
     */
    @OnClick({R.id.btnSure})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.btnSure:
                AddLabelsActivity.startAddLabelsActivity(getContext(),id);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                try {
                    // Stops the spinner before parsing, so the spinner also stops when the code
                    // below throws.
                    swipeRefresh.setRefreshing(false);
                    GodTags  godTags = (GodTags) message.obj;
                    if (godTags != null) {
                        if(godTags.getData() != null) {
                            // Each reply builds a new FlexboxLayoutManager and adapter over a
                            // fresh copy of the list, so the old rows are fully replaced. A null
                            // data list leaves the previous adapter in place.
                            mRecyclerView_data.setLayoutManager(new FlexboxLayoutManager(mLabelFragment2.mContext));
                            List<GodTagsBean> labelAdapterBeansData = new ArrayList<>();
                            for(int i = 0 ; i< godTags.getData().size() ; i ++){
                                labelAdapterBeansData.add(godTags.getData().get(i));
                            }
                            labelAdapterData = new LabelAdapter2(R.layout.item_label, labelAdapterBeansData);
                            mRecyclerView_data.setAdapter(labelAdapterData);
                        }
                        if(godTags.getRecom() != null) {
                            mRecyclerView_recom.setLayoutManager(new FlexboxLayoutManager(mLabelFragment2.mContext));
                            List<GodTagsBean> labelAdapter2Beans = new ArrayList<>();
                            for(int i = 0 ; i< godTags.getRecom().size() ; i ++){
                                labelAdapter2Beans.add(godTags.getRecom().get(i));
                            }
                            labelAdapterRecom = new LabelAdapter2(R.layout.item_label, labelAdapter2Beans);
                            // A tap on a recommended tag sends that tag's id, turned into a
                            // string, to addLabel.
                            labelAdapterRecom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    addLabel(labelAdapter2Beans.get(position).getId()+"");
                                }
                            });
                            mRecyclerView_recom.setAdapter(labelAdapterRecom);
                        }
                    }
                }catch (Exception e){
                    // Any exception while rebinding is printed and swallowed, and the lists keep
                    // whatever was last set.
                    e.printStackTrace();
                }
                break;
            case 1:
                // Error reply: only the spinner is stopped, and the current lists stay.
                swipeRefresh.setRefreshing(false);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    void addLabel(String tagId){
        // A repository is obtained on every call from the app component's repository manager.
        CommonRepository commonRepository = ArtUtils.obtainAppComponentFromContext(getContext()).repositoryManager().createRepository(CommonRepository.class);
        // The stored user's mobile is passed as both of the last two godTagClick arguments.
        String  mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
       commonRepository.godTagClick(id,tagId,mobile,mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The loading dialog appears when the subscription starts, and doFinally hides
                    // it after success or failure.
                    showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                }).subscribe(new ErrorHandleSubscriber<GodTagBefore>(ArtUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
            @Override
            public void onNext(GodTagBefore baseResult) {

                // Status 1 means the tag was added, and the tag lists reload; any other status
                // shows the server's info text as a toast.
                if(baseResult.getStatus() == 1){
                    refreshData();
                }else {
                    ToastUtils.showShort(baseResult.getInfo());
                }
           }

       });

    }

    @Override
    public void setData(Object data) {

    }
}
