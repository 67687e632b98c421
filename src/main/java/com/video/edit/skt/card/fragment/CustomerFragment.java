/*
 * Shows a pull-to-refresh, paged list of customers with sort and filter pickers, a search entry
 * point and per-row actions: copy nickname, dial, send a message, add a follow-up. Every reload
 * goes through onRefresh, which sends the presenter the current sort, fillter and keywords strings
 * with a true flag; load-more sends the same three values with false. The adapter is created in
 * obtainPresenter and handed to the presenter, and initData attaches that same instance to the
 * RecyclerView. Replies come back through handleMessage. A what 0 reply caches the God response,
 * including the sort options and the active filter values the pickers later read, and a what 1
 * reply swaps in the error empty view.
 */
package com.video.edit.skt.card.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.video.edit.skt.R;
import com.video.edit.skt.card.activity.AddFollowUpActivity;
import com.video.edit.skt.card.activity.CustomerDetailsActivity;
import com.video.edit.skt.card.adapter.CustomerAdapter;
import com.video.edit.skt.card.dialogs.LoadingDialogUtils;
import com.video.edit.skt.card.dialogs.ShowBottomSendMessageDialog;
import com.video.edit.skt.card.dialogs.ShowFilterGodDialog;
import com.video.edit.skt.card.dialogs.ShowListItemDialog;
import com.video.edit.skt.card.entity.FillterBean;
import com.video.edit.skt.card.entity.God;
import com.video.edit.skt.card.presenter.CustomerPresenter;
import com.video.edit.skt.card.utils.ClipboardUtils;
import com.video.edit.skt.card.utils.DataStatusViewUtils;
import com.video.edit.skt.card.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.Preconditions;

public class CustomerFragment extends BaseFragment<CustomerPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * The plain view fields are looked up by id in initView rather than injected.
     */
    SwipeRefreshLayout swipeLayout;
    RecyclerView mRecyclerView;
    RelativeLayout fragment_customer_top_ll;
    View viewTime;
    TextView textSort;

    /**
     * Last successful response; it stays null until the first what 0 message, and the filter click
     * checks for that.
     */
    private God god;
    TextView textTips;
    private TextView textBottomDes;

    /**
     * Server value (getV) of the chosen sort option; it is empty until the user picks one, and it
     * is always sent first in the request array.
     */
    private String sort = "";
    /**
     * Comma-joined values of the active filter options, each followed by a comma (for example
     * "3,7,"); it is empty when nothing is selected.
     */
    private String fillter = "";
    LinearLayout viewScreen;
    private CustomerAdapter customerAdapter;

    /**
     * Search text sent as the third request value; doSearch and the input watcher change it.
     */
    private String keywords  = "";

    /**
     * Values whose act is 1 in the last response; the list is cleared and rebuilt on every
     * successful reply.
     */
    private List<String> fillterIds = new ArrayList<>();
    /**
     * Sort options from the last response, used both to build the sort picker rows and to map a
     * picked label back to its value.
     */
    private List<God.SortBean> sortBeans = new ArrayList<>();
    EditText inputTv;
    TextView searchBt;
    Unbinder unbinder;
    /**
     * Container passed to both picker dialogs.
     */
    FrameLayout showDialogChangeLL;

    public static CustomerFragment newInstance() {
        CustomerFragment customerFragment = new CustomerFragment();
        return customerFragment ;
    }

    /**
     * The inflated root is cached, so the fragment reuses one view tree each time its view is
     * recreated.
     */
    private View mInflate;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mInflate == null) {
            mInflate = inflater.inflate(R.layout.fragment_customer, container, false);
        }
        // The parent is read before the view is returned; a cached view that is still attached to
        // an old container is removed from it, because a view with a parent cannot be added again.
        ViewGroup parent = (ViewGroup) mInflate.getParent();
        mRecyclerView = mInflate.findViewById(R.id.mRecyclerView);
        swipeLayout = mInflate.findViewById(R.id.swipeLayout);
        textTips = mInflate.findViewById(R.id.textTips);
        textSort = mInflate.findViewById(R.id.textSort);
        viewTime = mInflate.findViewById(R.id.viewTime);
        viewScreen = mInflate.findViewById(R.id.viewScreen);
        inputTv = mInflate.findViewById(R.id.inputTv);
        showDialogChangeLL = mInflate.findViewById(R.id.showDialogChangeLL);
        if (parent != null) {
            parent.removeView(mInflate);
        }
        // Binding enables the @OnClick handler below; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mInflate);
        return mInflate;
    }

    /**
     * Stores the keywords and reloads only while isVisibleToUser is true; otherwise the next
     * refresh picks them up.
     */
    public void doSearch(String text) {
        this.keywords = text ;
        if(isVisibleToUser){
            onRefresh();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // customerAdapter comes from obtainPresenter, so that method must already have run, or a
        // null adapter would be attached here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));//线性布局
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setAdapter(customerAdapter);

        //底部提示语
        View bottomDes = getLayoutInflater().inflate(R.layout.view_customer_footer,
                (ViewGroup) mRecyclerView.getParent(), false);
        // Kept in a field so handleMessage can later write the server's bottom_des into the
        // footer.
        textBottomDes = bottomDes.findViewById(R.id.textBottomDes);
        customerAdapter.addFooterView(bottomDes);

        customerAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Empty-view state 3 is the normal empty state; handleMessage switches to state 1 on error
        // and back to 3 on success.
        customerAdapter.setEmptyView(DataStatusViewUtils.getView(getActivity(), 3,"",null));

        customerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CustomerDetailsActivity. startCustomerDetailsActivity(mContext, customerAdapter.getItem(position).getId());
            }
        });

        customerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Resolves the row from the adapter's data list, then branches on which child view
                // of the row was tapped.
                final God.DataBean dataBean = customerAdapter.getData().get(position);

                switch (view.getId()) {
                    //微信号复制按钮
                    case R.id.item_customer_weixin_nicename:
                        ClipboardUtils.copyText(dataBean.getNickName());
                        ToastUtils.showShort("复制成功");
                        break;
                    //拨打电话
                    case R.id.item_customer_call_tel:
                        // Dialing needs a mobile number. Without one, the toast depends on im_id:
                        // no im_id means the user has not logged in to the app, otherwise the user
                        // has not authorised the phone number.
                        if (StringUtils.isEmpty(dataBean.getMobile())) {
                            if(TextUtils.isEmpty(dataBean.getIm_id())){
                                ToastUtils.showShort("当前用户暂未登录App，暂时无法拨打电话");
                            }else{
                                ToastUtils.showShort("该用户未授权电话，无法联系");
                            }
                            return;
                        }
                        DeviceUtils.openDial(mContext, dataBean.getMobile());

                        break;
                    //发消息
                    case R.id.item_customer_weixin:
                        // Sending a message requires an im_id; the dialog also receives the id,
                        // mobile and nickname.
                        if (StringUtils.isEmpty(dataBean.getIm_id())) {
                            ToastUtils.showShort("当前用户暂未登录App，暂不可发送消息");
                            return;
                        }
                        ShowBottomSendMessageDialog.show(getActivity(), dataBean.getId(), dataBean.getMobile(), dataBean.getIm_id(), dataBean.getNickName());
                        break;
                    //添加跟进记录
                    case R.id.addFloolowUpBt:
                        AddFollowUpActivity. startAddFollowUpActivity(mContext,dataBean.getId());
                        break;
                }
            }
        });

        customerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page: the same sort, fillter and keywords as onRefresh, but with false
                // where onRefresh passes true.
                mPresenter.god(Message.obtain(CustomerFragment.this, new Object[]{sort,fillter,keywords}),false);
            }
        }, mRecyclerView);

        // Any edit in inputTv triggers onRefresh after the change is applied; the watcher first
        // copies the text into the keywords field, which the request reads.
        inputTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
             keywords = s.toString();
             onRefresh();
            }
        });

        // First load once the list, footer and listeners are in place.
        onRefresh();
    }

    @Override
    public CustomerPresenter obtainPresenter() {
        // Starts with an empty list; the same instance is shared with the presenter.
        customerAdapter = new CustomerAdapter(new ArrayList<God.DataBean>());
        return new CustomerPresenter(ArtUtils.obtainAppComponentFromContext(mContext),customerAdapter);
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoading(mContext);
    }

    /**
     * Also stops the swipe spinner, so a pull-to-refresh ends however the request finishes.
     */
    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadDialog();
        swipeLayout.setRefreshing(false);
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

            //获取客户列表
            case 0:
                // Successful list response; a null obj leaves every cached value unchanged.
                god = (God) message.obj;
                if (god != null) {

                    // Restores the normal empty view in case an earlier error replaced it.
                    customerAdapter.setEmptyView(DataStatusViewUtils.getView(getActivity(), 3,"",null));

                    sortBeans.clear();
                    sortBeans.addAll(god.getSort());


                    // Tips and footer text are only overwritten when the server sends a non-empty
                    // value, so earlier text otherwise stays.
                    if (!TextUtils.isEmpty(god.getCount_des())){
                        textTips.setText(god.getCount_des());
                    }

                    if (!TextUtils.isEmpty(god.getBottom_des())){
                        textBottomDes.setText(god.getBottom_des());
                    }


                    //记录已选中的筛选项
                    fillterIds.clear();
                    // Walks every filter group and records the option values the server marks
                    // active (act == 1).
                    for (FillterBean item:god.getFillter()){
                        for ( FillterBean.ValueBean valueBean: item.getValue()){
                            if(valueBean.getAct() ==1){
                                fillterIds.add(valueBean.getValue());
                            }
                        }
                    }
                }
                break;
            //异常返回
            case 1:
                // Error reply: only the empty view changes, and the current rows stay.
                customerAdapter.setEmptyView(DataStatusViewUtils.getView(getActivity(), DataStatusViewUtils.TYPE_ERROR,"",null));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setData(Object data) {

    }

      /**
       * Routes clicks on the filter, search and sort views; the bindings come from
       * ButterKnife.bind in initView.
       */
      @OnClick({R.id.viewSearch, R.id.viewTime, R.id.viewScreen, R.id.searchBt})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                //筛选条件
                case R.id.viewScreen:
                    // The filter dialog is built from the cached response, so it cannot open
                    // before the first successful load.
                    if(god == null || god.getFillter() == null){
                        ToastUtils.showShort("数据出错");
                        return;
                    }
                    ShowFilterGodDialog showFilterGodDialog = new ShowFilterGodDialog(showDialogChangeLL,getActivity(), god.getFillter());
                    showFilterGodDialog.showFilterGodDialog(viewScreen, new ShowFilterGodDialog.ChooseEndCallBack() {
                        @Override
                        public void chooseEndCallBack(List<? extends FillterBean> mFillters) {
                            // Rebuilds fillter from the dialog's groups: two groups with active
                            // values "3" and "7" give "3,7,", and no active values give "", after
                            // which the list reloads.
                            StringBuffer buffer = new StringBuffer();
                            for(int i=0;i<mFillters.size();i++){
                                for(int j=0;j<mFillters.get(i).getValue().size();j++){
                                    FillterBean.ValueBean valueBean = mFillters.get(i).getValue().get(j);
                                    if(valueBean .getAct() ==1)
                                        buffer.append(valueBean.getValue()).append(",");
                                }
                            }

                            fillter = buffer.toString();
                            onRefresh();
                        }
                    });

                    break;

                //搜索
                case R.id.searchBt:
                    onRefresh();
                    break;

                case R.id.viewTime:
                    // One picker row per sort option, labelled with getN and pre-checked where act
                    // is 1.
                    List<ShowListItemDialog.ShowListItemBean> mData = new ArrayList<>();
                    for(int i=0;i<sortBeans.size();i++){
                        ShowListItemDialog.ShowListItemBean  showListItemBean = new ShowListItemDialog.ShowListItemBean(sortBeans.get(i).getN());
                        if(sortBeans.get(i).getAct() ==1){
                            showListItemBean.setCheck(true);
                        }
                        mData.add(showListItemBean);
                    }

                    ShowListItemDialog showListItemDialog = new ShowListItemDialog(showDialogChangeLL,getActivity(), mData);
                    showListItemDialog.showDialog(viewTime, new ShowListItemDialog.ChooseEndCallBack() {
                        @Override
                        public void chooseEndCallBack(String text) {
                            // Maps the picked label back to its value, and the last matching
                            // option wins. If nothing matches, sort, the label and the list stay
                            // unchanged, but the dialog is still dismissed.
                            String sortText = "";
                            for(int i=0;i<sortBeans.size();i++){
                                try {
                                    if(text.equals(sortBeans.get(i).getN() )){
                                        sortText = sortBeans.get(i).getV();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                            if(!StringUtils.isEmpty(sortText)){
                                sort = sortText;
                                textSort.setText(text);
                                onRefresh();
                            }

                            showListItemDialog.disDialog();
                        }
                    });
                    break;
            }
        }

    @Override
    public void onRefresh() {
        // Full reload with the current sort, filter and keywords; the true flag tells it apart
        // from the load-more call.
        mPresenter.god(Message.obtain(CustomerFragment.this, new Object[]{sort, fillter, keywords}),true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Visibility gate read by doSearch; defaults to false.
     */
    boolean isVisibleToUser;
}
