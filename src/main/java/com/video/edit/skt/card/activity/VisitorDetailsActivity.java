/*
 * Shows one visitor's details, loaded by id, and offers actions on that visitor: call, message,
 * edit, copy the name, and convert to a customer. initData binds the views, builds the three-page
 * tab pager, reads the visitor id from the launching intent and asks the presenter for the visitor
 * record. The presenter's reply comes back through handleMessage, which keeps it in radarInfo and
 * fills the header. The click handlers then read radarInfo, and each one checks it for null first,
 * because it stays null until that reply arrives.
 */
package com.video.edit.skt.card.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.video.edit.skt.R;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.dialogs.ShowBottomSendMessageDialog;
import com.video.edit.skt.card.entity.CurJson;
import com.video.edit.skt.card.entity.RadarInfo;
import com.video.edit.skt.card.fragment.InteractionFragment;
import com.video.edit.skt.card.fragment.Source2Fragment;
import com.video.edit.skt.card.fragment.VistorInteractionFragment;
import com.video.edit.skt.card.model.CommonRepository;
import com.video.edit.skt.card.presenter.VisitorDetailsPresenter;
import com.video.edit.skt.util.DpUtils;
import com.video.edit.skt.util.KvUserInfo;
import com.video.edit.skt.util.RoundedCornersTransformation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Uses the BaseActivity contract: initView supplies the layout, obtainPresenter builds mPresenter,
 * and initData runs after both. The activity is its own click listener for every bound control.
 */
public class VisitorDetailsActivity extends BaseActivity<VisitorDetailsPresenter> implements IView, View.OnClickListener {
    ImageView imageBack;
    LinearLayoutCompat view01;
    TextView des_handoverIv;
    TabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout viewEdit;
    Button btnSure;
    ImageView imageHeader;
    TextView textName;

    ImageView callIv;
    TextView callTv;
    LinearLayout viewPhone;
    TextView textPhone;
    ImageView messageIv;
    TextView messageTv;
    /**
     * Holds the visitor record from the presenter's what == 0 reply. It is null before that reply
     * arrives, and the call, message and convert actions show a retry toast while it is null.
     */
    RadarInfo radarInfo;
    /**
     * The visitor id from the "id" intent extra. The presenter request, the pager fragments, the
     * edit screen and the convert call all use it.
     */
    private String id;
    /**
     * The pager adapter and the custom tabs both use this list of tab titles, so the tab at index
     * i stays matched to page i and getCount follows its size.
     */
    private List<String> tabString = new ArrayList<>();
    private final CompositeDisposable doneGodDisposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        doneGodDisposables.clear();
        super.onDestroy();
    }

    /**
     * Runs once the layout is set: binds views, wires listeners, builds tabs, then starts loading
     * the visitor.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Points the status bar at the layout's statusBar view and gives it a solid colour with
        // light icons.
        ImmersionBar.with(this).statusBarView(findViewById(R.id.statusBar)).statusBarDarkFont(false, 0).statusBarColor("#FD7205").init();
        imageBack = (ImageView) findViewById(R.id.imageBack);
        viewEdit = (LinearLayout) findViewById(R.id.viewEdit);
        imageHeader = (ImageView) findViewById(R.id.imageHeader);
        textName = (TextView) findViewById(R.id.textName);
        viewPhone = (LinearLayout) findViewById(R.id.viewPhone);
        textPhone = (TextView) findViewById(R.id.textPhone);
        view01 = (LinearLayoutCompat) findViewById(R.id.view01);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        btnSure = (Button) findViewById(R.id.btnSure);
        callIv = findViewById(R.id.callIv);
        callTv = findViewById(R.id.callTv);
        messageIv = findViewById(R.id.messageIv);
        messageTv = findViewById(R.id.messageTv);
        des_handoverIv = findViewById(R.id.des_handoverIv);
        imageBack.setOnClickListener(this);
        viewEdit.setOnClickListener(this);
        viewPhone.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        findViewById(R.id.viewCopeName).setOnClickListener(this);
        findViewById(R.id.viewMessage).setOnClickListener(this);
        // The tabs are built before id is read. This works only because the adapter reads id when
        // it creates a page, not here.
        initTab();
        id = getIntent().getStringExtra("id");
        // Sends the id to the presenter as the only element of the message's object array. The
        // answer arrives later on handleMessage.
        mPresenter.radarInfo(Message.obtain(this, new Object[]{id}));
    }

    @Override
    public VisitorDetailsPresenter obtainPresenter() {
        return new VisitorDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Only the what == 0 reply is handled. A null record leaves every view as it was.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        if (message.what == 0) {
            radarInfo = (RadarInfo) message.obj;
            if (radarInfo != null) {
                // With no mobile number, the call icon is tinted grey and its label is greyed, so
                // it looks disabled. The click handler still runs and explains why no call is
                // made.
                if (StringUtils.isEmpty(radarInfo.getMobile())) {
                    callIv.setColorFilter(Color.parseColor("#999999"), PorterDuff.Mode.SRC_ATOP);
                    callTv.setTextColor(Color.parseColor("#C8C8C8"));
                } else {
                    callIv.clearColorFilter();
                    callTv.setTextColor(Color.parseColor("#333333"));
                }
                // Same greying for the message action, keyed on the IM id instead of the mobile
                // number.
                if (StringUtils.isEmpty(radarInfo.getIm_id())) {
                    messageIv.setColorFilter(Color.parseColor("#999999"), PorterDuff.Mode.SRC_ATOP);
                    messageTv.setTextColor(Color.parseColor("#C8C8C8"));
                } else {
                    messageIv.clearColorFilter();
                    messageTv.setTextColor(Color.parseColor("#333333"));
                }

                // Loads the avatar center-cropped with 80dp corners converted to pixels, all
                // corners and zero margin, which renders it round at typical avatar sizes. The
                // placeholder shows until the image arrives.
                Glide.with(this)
                        .load(radarInfo.getHeadImg())
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(80, this), 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.fill_info_header)).into(imageHeader);
                // The listener is set only after a record arrives, so tapping the avatar before
                // then does nothing.
                imageHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(VisitorDetailsActivity.this)
                                .asImageViewer(imageHeader, radarInfo.getHeadImg(), new XPopupImageLoader() {
                                    @Override
                                    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                                        // Loads radarInfo's head image directly rather than the
                                        // uri argument. The viewer has a single image, so both are
                                        // the same URL.
                                        Glide.with(imageView).load(radarInfo.getHeadImg()).into(imageView);
                                    }

                                    // Blocks until Glide has downloaded the file, returning null
                                    // on any failure.
                                    @Override
                                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                        try {
                                            return Glide.with(context).downloadOnly().load(uri).submit().get();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }
                                }).show();
                    }
                });
                textName.setText(radarInfo.getNickName());
                textPhone.setText(radarInfo.getDes());
                // The handover note is hidden when empty. Otherwise it is shown, and the
                // empty-string prefix turns any value into text.
                if (StringUtils.isEmpty(radarInfo.getDes_handover())) {
                    des_handoverIv.setVisibility(View.GONE);
                } else {
                    des_handoverIv.setVisibility(View.VISIBLE);
                    des_handoverIv.setText("" + radarInfo.getDes_handover());
                }
            }
        }
    }

    /**
     * Fills the titles, attaches the adapter, links the TabLayout, then swaps the default tabs for
     * inflated custom views.
     */
    private void initTab() {
        tabString.clear();
        tabString.add("轨迹");
        tabString.add("跟进");
        tabString.add("来源");
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        btnSure.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (tabString.get(position)) {
                    case "表单":
                        btnSure.setVisibility(View.VISIBLE);
                        break;
                    default:
                        btnSure.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager has already created plain tabs from the adapter. They are removed so
        // that each page gets a custom view at the same index.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabString.size(); i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_layout_vistor, null);
            TextView tvName = (TextView) tabView.findViewById(R.id.textTitle);
            tvName.setText(tabString.get(i));
            // Tab 0 starts selected in the larger 16sp selected style. The rest use the smaller
            // grey 13sp style, which the selection listener below then keeps in sync.
            if (i == 0) {
                tvName.setTextColor(getResources().getColor(R.color.textFirst));
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabView), true);
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                tvName.setTextColor(Color.parseColor("#D3D3D3"));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabView), false);
            }
        }
        // Keeps the pager on page 0 to match the tab selected above.
        viewPager.setCurrentItem(0);
        // Restyles tabs on selection changes. requireNonNull holds because every tab was given a
        // custom view in the loop above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = Objects.requireNonNull(tab.getCustomView());
                TextView tabTextView = (TextView) tabView.findViewById(R.id.textTitle);
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabTextView.setTextColor(getResources().getColor(R.color.textFirst));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = Objects.requireNonNull(tab.getCustomView());
                TextView tabTextView = (TextView) tabView.findViewById(R.id.textTitle);
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tabTextView.setTextColor(Color.parseColor("#D3D3D3"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_visitor_details;
    }

    /**
     * Creates the pages in title order: 0 is VistorInteractionFragment, 1 is InteractionFragment
     * with type 1, and any other position is Source2Fragment. With three titles, position 2 is the
     * source page.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return VistorInteractionFragment.newInstance(id);
            } else if (position == 1) {
                // Appending "" makes the id a string, so a null id becomes the text "null".
                return InteractionFragment.Companion.newInstance(id + "", 1);
            } else {
                return Source2Fragment.newInstance(id);
            }
        }

        /**
         * Three pages, one per title.
         */
        @Override
        public int getCount() {
            return tabString.size();
        }
    }

    /**
     * One handler for all bound controls, dispatched on view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageBack:
                finish();
                break;
            case R.id.viewEdit:
                // Opens the editor for this visitor. The true flag is passed through as given.
                EditorialMaterialsActivity.startEditorialMaterialsActivity(this, id, true);

                break;
            // Copies the nickname as currently shown, which is empty until the record loads.
            case R.id.viewCopeName:
                //点击复制昵称
                ClipboardUtils.copyText(textName.getText());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.viewPhone:
                // Returns early, so a tap before the record arrives only shows a retry toast.
                if (radarInfo == null) {
                    ToastUtils.showShort("获取信息失败请重试");
                    return;
                }
                // With no mobile number, the toast depends on the IM id. Without one, the visitor
                // has not logged into the app. With one, the visitor has not authorised their
                // phone number.
                if (StringUtils.isEmpty(radarInfo.getMobile())) {
                    if (TextUtils.isEmpty(radarInfo.getIm_id())) {
                        ToastUtils.showShort("当前用户暂未登录App，暂时无法拨打电话");
                    } else {
                        ToastUtils.showShort("该用户未授权电话，无法联系");
                    }
                    return;
                }
                // PhoneUtils.dial opens the dialer with the number filled in; it does not place
                // the call.
                PhoneUtils.dial(radarInfo.getMobile());
                break;
            case R.id.viewMessage:
                if (radarInfo == null) {
                    ToastUtils.showShort("获取信息失败请重试");
                    return;
                }
                // Messaging needs an IM id. The dialog also receives the mobile number, which may
                // be empty.
                if (StringUtils.isEmpty(radarInfo.getIm_id())) {
                    ToastUtils.showShort("当前用户暂未登录App，暂不可发送消息");
                    return;
                }
                ShowBottomSendMessageDialog.show(this, id, radarInfo.getMobile(), radarInfo.getIm_id(), radarInfo.getNickName());
                break;
            // Asks for confirmation before converting this visitor to a customer. The conversion
            // runs from the button labelled "确定".
            case R.id.btnSure:
                if (radarInfo == null) {
                    ToastUtils.showShort("获取信息失败请重试");
                    return;
                }
                new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .title(null, "提示")
                        .message(null, "确定把" + radarInfo.getNickName() + "转为客户？", null)
                        .negativeButton(null,"确定", new Function1<MaterialDialog, Unit>() {
                            @Override
                            public Unit invoke(MaterialDialog dialog) {
                                try {
                                    // The repository is built on each confirmation from the app
                                    // component, not injected.
                                    CommonRepository commonRepository = ArtUtils.obtainAppComponentFromContext(VisitorDetailsActivity.this).repositoryManager().createRepository(CommonRepository.class);
                                    // Takes the signed-in user's own mobile number and passes it
                                    // as both trailing arguments of doneGod.
                                    String phone = KvUserInfo.INSTANCE.getUserInfo().getMobile();
                                    // The request runs on the io scheduler and is retried with the
                                    // configured count and delay. The result is delivered on the
                                    // main thread so the toast and finish can touch the UI.
                                    commonRepository.doneGod(id, phone, phone).subscribeOn(Schedulers.io())
                                            .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                                            .doOnSubscribe(new Consumer<Disposable>() {
                                                @Override
                                                public void accept(Disposable disposable) throws Exception {
                                                    doneGodDisposables.add(disposable);
                                                }
                                            }).subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doFinally(new Action() {
                                                @Override
                                                public void run() throws Exception {
                                                    hideLoading();
                                                }
                                            }).subscribe(new ErrorHandleSubscriber<CurJson>(ArtUtils.obtainAppComponentFromContext(VisitorDetailsActivity.this).rxErrorHandler()) {
                                        // Only a successful response reaches onNext. Errors go to
                                        // the shared rxErrorHandler, and the screen stays open.
                                        @Override
                                        public void onNext(CurJson loginEntity) {
                                            ToastUtils.showShort("转为客户成功");
                                            finish();
                                        }
                                    });
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }

                                // The dialog library expects a Kotlin Unit result, and null is
                                // returned in its place.
                                return null;
                            }
                        })
                        .positiveButton(null, "取消", null)
                        .show();
                break;
        }
    }

    /**
     * The id is stored under the same "id" key that initData reads.
     */
    public static void startVisitorDetailsActivity(Context context, String id) {
        Intent intent = new Intent(context, VisitorDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
