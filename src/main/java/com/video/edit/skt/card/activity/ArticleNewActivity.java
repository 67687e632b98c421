/*
 * Tabbed article browser that can also act as a picker. adGet fetches the tab list into tabBeans,
 * which is shared with the presenter; when handleMessage gets code 0, it builds the ViewPager and
 * the MagicIndicator tabs and jumps to index. Intent extras choose the mode: isChoose shows
 * btnSure, which posts the picked article back through EventBus, and jump_type 1 shows
 * btnSelectSure, which saves the ids list through CommonRepository. Sticky EventBus events update
 * the picked article or switch to page 1. The search bar forwards queries to the first
 * HotNewsFragment the pager creates.
 */
package com.video.edit.skt.card.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.video.edit.skt.R;
import com.video.edit.skt.card.BaseEvent;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.entity.AdGet;
import com.video.edit.skt.card.entity.CurJson;
import com.video.edit.skt.card.fragment.HotNewsFragment;
import com.video.edit.skt.card.model.CommonRepository;
import com.video.edit.skt.card.presenter.ArticlePresenter;
import com.video.edit.skt.card.view.ScaleTransitionPagerTitleView;
import com.video.edit.skt.util.KvUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.Preconditions;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleNewActivity extends BaseActivity<ArticlePresenter> implements IView {
    View viewBar;

    ViewPager mViewPager;
    //选择一篇文章
    Button btnSure,btnSelectSure;
    RelativeLayout rlTool;
    ConstraintLayout llSearch;
    //返回,搜索
    ImageView backIv,ivSearch;
    //点击搜索
    TextView searchBt;
    //搜索框
    EditText searchEt;

    /**
     * Created in obtainPresenter and handed to the presenter; the pager adapter and tab navigator
     * read it only after handleMessage receives code 0.
     */
    private List<AdGet.TabBean> tabBeans;
    /**
     * From the "isChoose" extra; it controls btnSure and is passed on to the fragment.
     */
    boolean isChoose;
    /**
     * Last article received through a sticky CHOOSE_ARTICLE event; btnSure ignores clicks while it
     * is null.
     */
    private AdGet.DataBean dataBean;
    /**
     * Replaced in initData by the "ids" extra; getStringArrayListExtra returns null when that
     * extra is absent, so the initial empty list does not survive in that case.
     */
    private ArrayList<String> ids=new ArrayList<>();
    private int jumpType;
    /**
     * Records whether a query was sent since the search bar opened, so closing the bar reloads the
     * fragment only when a filter was actually applied.
     */
    private boolean isSearch;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_article_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with removeFirstView, which handleMessage calls before handling any reply.
        addFirstView();
        viewBar = findViewById(R.id.viewBar);
        ImmersionBar.with(this)
                .statusBarView(viewBar)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        // The reply arrives through handleMessage with code 0; index, read below, decides which
        // page is shown then.
        mPresenter.adGet(Message.obtain(this, new Object[]{1, 0, 0, ""}));
        jumpType = getIntent().getIntExtra("jump_type", 0);
        ids = getIntent().getStringArrayListExtra("ids");
        try {
            isChoose = getIntent().getBooleanExtra("isChoose", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LogUtils.e("1发布文章完成的调整 传递的index：" + index);
            // The current index is the default, so without an "index" extra it stays at 0 or at
            // whatever a sticky event already set.
            index = getIntent().getIntExtra("index", index);
            LogUtils.e("2发布文章完成的调整 传递的index：" + index);
        } catch (Exception e) {
            e.printStackTrace();
        }


        btnSure = findViewById(R.id.btnSure);
        btnSelectSure=findViewById(R.id.btnSelectSure);
        viewBar = findViewById(R.id.viewBar);
        mViewPager = findViewById(R.id.mViewPager);
        ivSearch=findViewById(R.id.ivSearch);
        rlTool=findViewById(R.id.rlTool);
        llSearch=findViewById(R.id.llSearch);
        backIv=findViewById(R.id.backIv);
        searchBt=findViewById(R.id.searchBt);
        searchEt=findViewById(R.id.searchEt);

        if (isChoose) {
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
        }
        if(jumpType==1){
            btnSelectSure.setVisibility(View.VISIBLE);
            btnSelectSure.setText("选好了");
        }else{
            btnSelectSure.setVisibility(View.GONE);
        }


        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked article the click does nothing and the screen stays open.
                if (dataBean == null) {
                    return;
                }
                // Hands the picked article to whichever subscriber listens for "ArticleData", then
                // closes this picker.
                EventBus.getDefault().post(new BaseEvent("ArticleData", dataBean));
                finish();
            }
        });
        btnSelectSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ids with a trailing comma, e.g. ["3","8"] becomes "3,8,"; an empty
                // list gives "".
                StringBuilder val= new StringBuilder();
                for (int i=0;i<ids.size();i++){
                    val.append(ids.get(i)).append(",");
                }
                saveArticle(val.toString());
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlTool.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlTool.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                //清空slide搜索框的内容
                searchEt.setText("");
                //关闭键盘
                DeviceUtils.hideSoftKeyboard(ArticleNewActivity.this, searchEt);
                // No query was sent, so the fragment still shows its unfiltered list and nothing
                // needs reloading.
                if(!isSearch){
                    isSearch=false;
                    return;
                }
                // A query was applied, so the fragment searches again with an empty string after
                // the flag is cleared.
                isSearch=false;
                if (hotNewsFragment != null) {
                    hotNewsFragment.doSearch("");
                }
            }
        });
        initEditSearch();
    }
    private void initEditSearch(){
        //点击软键盘中搜索直接发查询
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId== EditorInfo.IME_ACTION_SEARCH){
                //关闭键盘
                DeviceUtils.hideSoftKeyboard(this, searchEt);
                if (hotNewsFragment != null) {
                    hotNewsFragment.doSearch(searchEt.getText().toString().trim());
                }
                // Set even when the fragment does not exist yet, so a later close still sends the
                // empty-query search.
                isSearch=true;
            }
            return false;
        });
        //点击slide搜索按钮进行搜索
        searchBt.setOnClickListener(v -> {
            isSearch=true;
            DeviceUtils.hideSoftKeyboard(ArticleNewActivity.this, searchEt);
            if (hotNewsFragment != null) {
                hotNewsFragment.doSearch(searchEt.getText().toString().trim());
            }
        });

    }
    /**
     * Sends the joined ids with the user's mobile passed for both remaining parameters. Failures
     * are retried according to the Constant settings, and errors that remain go to the app's
     * rxErrorHandler. A status of 1 broadcasts REFRESH_MYCARDINF and closes the screen; any other
     * status toasts the server's info text. The loading hooks it calls are empty in this class.
     */
    private void saveArticle(String ids){
        CommonRepository commonRepository= ArtUtils.obtainAppComponentFromContext(this).repositoryManager().createRepository(CommonRepository.class);
        String mobile=KvUserInfo.INSTANCE.getUserInfo().getMobile();
        commonRepository.setBaseInfo(ids,mobile,mobile).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())

                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())//隐藏进度条
                .subscribe(new ErrorHandleSubscriber<CurJson>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(CurJson data) {
                        if(data.getStatus()==1){
                            ToastUtils.showShort("操作成功");
                            EventBus.getDefault().post(new BaseEvent("REFRESH_MYCARDINF",""));
                            finish();
                        }else{
                            ToastUtils.showShort(data.getInfo());
                        }

                    }

                });

    }
    /**
     * The first fragment instance created lazily by the pager adapter; the search handlers null-check
     * it because it exists only after the pager first requests a page.
     */
    HotNewsFragment hotNewsFragment = null;

    @Override
    public ArticlePresenter obtainPresenter() {
        tabBeans = new ArrayList<>();
        return new ArticlePresenter(ArtUtils.obtainAppComponentFromContext(this), tabBeans);
    }

    /**
     * Sticky delivery means events posted before this activity registered still arrive.
     * CHOOSE_ARTICLE stays sticky, while the two page-switch events remove themselves so they act
     * once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveChooseEvent(BaseEvent baseEvent) {
        if ("CHOOSE_ARTICLE".equals(baseEvent.getAction())) {
            dataBean = (AdGet.DataBean) baseEvent.getData();
            try {
                // A null article, such as one posted to clear the choice, disables the button and
                // restores the prompt text.
                if (dataBean == null) {
                    btnSure.setText("请选择一篇文章");
                    btnSure.setEnabled(false);
                } else {
                    btnSure.setText("选好了，去分享");
                    btnSure.setEnabled(true);
                }
            } catch (Exception e) {
                // Any failure while updating the button falls back to the disabled prompt state.
                e.printStackTrace();
                btnSure.setText("请选择一篇文章");
                btnSure.setEnabled(false);
            }
        } else if ("ARTOCLE_ACTIVITY_CHOOSE_MY_SEND".equals(baseEvent.getAction())) {
            EventBus.getDefault().removeStickyEvent(baseEvent);
            try {
                // Setting the field as well as the pager means a later tab-list reply also lands
                // on page 1, e.g. when this event arrives before the adapter exists.
                this.index = 1;
                LogUtils.e("发布文章完成的调整 index：" + index);
                mViewPager.setCurrentItem(index);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("ARTOCLE_ACTIVITY_CHOOSE_MY_CHAOGAOXING".equals(baseEvent.getAction())) {
            EventBus.getDefault().removeStickyEvent(baseEvent);
            try {
                this.index = 1;
                LogUtils.e("发布文章完成的调整 index：" + index);
                mViewPager.setCurrentItem(index);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if ("SELECT_ARTICLE".equals(baseEvent.getAction())) {

        }
    }


    /**
     * Left empty, so saveArticle's loading calls show no indicator here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Page to open once the tabs load; it comes from the "index" extra or is forced to 1 by the
     * page-switch events.
     */
    int index;

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
               removeFirstView();
        switch (message.what) {
            case 0:
                // The adapter is created only now, because its count and fragment id come from
                // tabBeans, which the reply has just populated.
                mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
                mViewPager.setOffscreenPageLimit(2);
                initMagicIndicator5();
                LogUtils.e("发布文章完成的调整:获取数据之后:" + index);
                mViewPager.setCurrentItem(index);
                break;
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }


    private void initMagicIndicator5() {
        MagicIndicator indicator = findViewById(R.id.indicator);
        indicator.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        CommonNavigator navigator = new CommonNavigator(this);
        // Pivot 0.8 keeps the selected title near the right side of the strip when it scrolls.
        navigator.setScrollPivotX(0.8F);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; when it is empty, the navigator shows no titles.
                return tabBeans == null ? 0 : tabBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabBeans.get(index).getName());
                titleView.setTextSize(20);
                int padding = (int) getResources().getDimension(R.dimen.dp_10);
                titleView.setPadding(padding, 0, padding, 0);

                titleView.setNormalColor(Color.parseColor("#9C9C9C"));
                titleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the captured tab position, so tapping a title turns the pager to
                        // the matching page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(getResources().getDimension(R.dimen.dp_2));
                // In wrap-content mode the underline width follows the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //设置下划线大小
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp_8));
                indicator.setColors(Color.parseColor("#FD7205"));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Binding keeps the indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    /**
     * getItem returns a new fragment for each position, created from that position's tab id. The
     * first one created is also kept in hotNewsFragment for the search bar.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            HotNewsFragment fragment = HotNewsFragment.newInstance(
                    "" + tabBeans.get(position).getId(), isChoose,jumpType,ids);
            if (hotNewsFragment == null) {
                hotNewsFragment = fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabBeans.size();
        }



    }

    /**
     * Opens the screen on a given page through the "index" extra read in initData.
     */
    public static void startChooseArticleNewActivity(Context context, int index) {
        Intent starter = new Intent(context, ArticleNewActivity.class);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }
    /**
     * Opens the screen in picking mode when isChoose is true, which shows btnSure.
     */
    public static void startChooseArticleNewActivity(Context context, boolean isChoose) {
        Intent starter = new Intent(context, ArticleNewActivity.class);
        starter.putExtra("isChoose", isChoose);
        context.startActivity(starter);
    }
    public static void startArticleNewActivity(Context context) {
        Intent starter = new Intent(context, ArticleNewActivity.class);
        context.startActivity(starter);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as a service or the
     * application, start this screen.
     */
    public static void startArticleNewActivityNewTask(Context context) {
        Intent starter = new Intent(context, ArticleNewActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
}
