/*
 * Shows one customer's profile, picked by the "id" string extra, and a four-page tab area of
 * fragments for that same id. Each time the screen resumes, the presenter is asked for a GodInfo,
 * and handleMessage with what 0 stores it in godInfo. It then fills in the avatar, name,
 * description and handover note, and dims or restores the call and message controls. The click
 * handler reads that stored godInfo, so any action that needs customer data does nothing or shows
 * a toast until the first result has arrived. The tab strip is built by hand on top of a
 * FragmentPagerAdapter, and both rely on tab index i matching page index i.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.video.edit.skt.card.dialogs.ShowBottomSendMessageDialog;
import com.video.edit.skt.card.entity.GodInfo;
import com.video.edit.skt.card.fragment.InteractionFragment;
import com.video.edit.skt.card.fragment.LabelFragment2;
import com.video.edit.skt.card.fragment.Source2Fragment;
import com.video.edit.skt.card.presenter.CustomerDetailsPresenter;
import com.video.edit.skt.card.utils.ClipboardUtils;
import com.video.edit.skt.util.DpUtils;
import com.video.edit.skt.util.RoundedCornersTransformation;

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

/**
 * Acts both as the MVP view for CustomerDetailsPresenter (reached through mPresenter) and as the
 * shared click listener for its own controls, telling them apart by view id.
 */
public class CustomerDetailsActivity extends BaseActivity<CustomerDetailsPresenter> implements IView, View.OnClickListener {
    ImageView imageBack;
    LinearLayout viewEdit;
    ImageView imageHeader;
    TextView textName;
    TextView textPhone;
    TextView des_handoverIv;
    LinearLayout viewPhone;
    TabLayout tabLayout;
    ViewPager viewPager;
    Button btnSure;

    ImageView eyesBt;

    ImageView callIv;

    TextView callTv;

    ImageView messageIv;

    TextView messageTv;

    /**
     * Customer id read from the intent; it is sent to the presenter and passed to every page
     * fragment and to the edit screen.
     */
    private String id;
    /**
     * Tab titles in page order; its size is also the adapter's page count.
     */
    private List<String> tabString = new ArrayList<>();
    private int posTab = 0;
    /**
     * Latest profile from the presenter; null until the first what-0 message, and replaced on
     * every later one.
     */
    private GodInfo godInfo;

    /**
     * Opens this screen from an existing activity context, passing the customer id under the "id"
     * key that initData reads back.
     */
    public static void startCustomerDetailsActivity(Context context, String id) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Same as the other starter but adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the
     * context is not an activity, for example an application or service context.
     */
    public static void startCustomerDetailsActivityNewTask(Context context, String id) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Ties the status bar to the layout's placeholder view and gives it a fixed background
        // colour with light icons.
        ImmersionBar.with(this).statusBarView(findViewById(R.id.status_bar_view))
                .statusBarDarkFont(false, 0f)
                .statusBarColor("#FD7205").init();
        imageBack = (ImageView) findViewById(R.id.imageBack);
        viewEdit = (LinearLayout) findViewById(R.id.viewEdit);
        imageHeader = (ImageView) findViewById(R.id.imageHeader);
        textName = (TextView) findViewById(R.id.textName);
        textPhone = (TextView) findViewById(R.id.textPhone);
        des_handoverIv = (TextView) findViewById(R.id.des_handoverIv);
        viewPhone = (LinearLayout) findViewById(R.id.viewPhone);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        btnSure = (Button) findViewById(R.id.btnSure);
        eyesBt = (ImageView) findViewById(R.id.eyesBt);

        callIv = (ImageView) findViewById(R.id.callIv);
        callTv = (TextView) findViewById(R.id.callTv);
        messageIv = (ImageView) findViewById(R.id.messageIv);
        messageTv = (TextView) findViewById(R.id.messageTv);

        // Back, edit, message and copy-name are registered as click targets here; the other ids in
        // onClick are handled only if their views are wired to this listener.
        imageBack.setOnClickListener(this);
        viewEdit.setOnClickListener(this);
        findViewById(R.id.viewMessage).setOnClickListener(this);
        findViewById(R.id.viewCopeName).setOnClickListener(this);
        initTab();
        // SRC_IN replaces the eye icon's colours with the accent colour and keeps the icon's own
        // transparency as its shape.
        eyesBt.setColorFilter(getResources().getColor(R.color.textcolorAccent), PorterDuff.Mode.SRC_IN);
        // Runs after initTab, so the page fragments read the id field through the adapter rather
        // than taking it at construction.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Supplies the content layout; initData looks up every view in it, so those ids must exist
        // there.
        return R.layout.activity_customer_details;
    }

    @Override
    public CustomerDetailsPresenter obtainPresenter() {
        return new CustomerDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the header refreshes after returning from the
        // edit screen; the message targets this activity, and its handleMessage consumes results
        // with what 0.
        mPresenter.godInfo(Message.obtain(this, new Object[]{id}));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws NullPointerException on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // A null payload leaves the header and buttons as they were, but still overwrites
                // godInfo with null, which makes the click handlers fall back to their no-data
                // paths.
                godInfo = (GodInfo) message.obj;
                if (godInfo != null) {

                    // CenterCrop runs before the corner transform, so the square crop is rounded
                    // with an 80 dp radius converted to pixels; the placeholder drawable shows
                    // while the image loads.
                    Glide.with(this).load(godInfo.getHeadImg()).
                            apply(new RequestOptions().transforms(
                                    new CenterCrop(),
                                    new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(80, this), 0, RoundedCornersTransformation.CornerType.ALL)
                            ).placeholder(R.drawable.fill_info_header)).into(imageHeader);
                    textName.setText(godInfo.getNickName());
                    textPhone.setText(godInfo.getDes());
                    // StringUtils.isEmpty treats null and "" alike, so a missing handover note
                    // hides the view entirely instead of showing blank text.
                    if (StringUtils.isEmpty(godInfo.getDes_handover())) {
                        des_handoverIv.setVisibility(View.GONE);
                    } else {
                        des_handoverIv.setVisibility(View.VISIBLE);
                        des_handoverIv.setText("" + godInfo.getDes_handover());

                    }
                    // Dims the call control when there is no mobile number, using the same
                    // emptiness test that onClick uses before dialling; clearColorFilter restores
                    // the icon's own colours.
                    if (StringUtils.isEmpty(godInfo.getMobile())) {
                        callIv.setColorFilter(Color.parseColor("#999999"), PorterDuff.Mode.SRC_ATOP);
                        callTv.setTextColor(Color.parseColor("#C8C8C8"));
                    } else {
                        callIv.clearColorFilter();
                        callTv.setTextColor(Color.parseColor("#333333"));
                    }

                    // Dims the message control when there is no IM id, matching the condition
                    // under which the message dialog refuses to open.
                    if (StringUtils.isEmpty(godInfo.getIm_id())) {
                        messageIv.setColorFilter(Color.parseColor("#999999"), PorterDuff.Mode.SRC_ATOP);
                        messageTv.setTextColor(Color.parseColor("#C8C8C8"));
                    } else {
                        messageIv.clearColorFilter();
                        messageTv.setTextColor(Color.parseColor("#333333"));
                    }


                    // Only the exact value 1 hides the eye button; 0 or any other value shows it.
                    if (godInfo.getLook() == 1) {
                        eyesBt.setVisibility(View.GONE);
                    } else {
                        eyesBt.setVisibility(View.VISIBLE);
                    }

                    // Re-set on every profile update; the anonymous class reads the godInfo field
                    // when clicked, so the viewer always uses the newest head image.
                    imageHeader.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new XPopup.Builder(CustomerDetailsActivity.this)
                                    .asImageViewer(imageHeader, godInfo.getHeadImg(),
                                            new XPopupImageLoader() {
                                                @Override
                                                public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                                                    // Ignores position and url and loads the current
                                                    // head image, which is the single image handed to
                                                    // asImageViewer.
                                                    Glide.with(imageView).load(godInfo.getHeadImg()).into(imageView);
                                                }


                                                @Override
                                                public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                                    try {
                                                        // submit().get() blocks the calling thread until
                                                        // Glide has downloaded the file; any failure is
                                                        // printed and the method returns null.
                                                        return Glide.with(context).downloadOnly().load(uri).submit().get();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    return null;
                                                }
                                            }
                                    )
                                    .show();
                        }
                    });
                }
                break;

            // Hides the eye button without touching godInfo or the other header views.
            case 3:
                eyesBt.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void initTab() {
        // Clearing first keeps the list at exactly four titles, so getCount cannot grow if initTab
        // runs again.
        tabString.clear();
        tabString.add("轨迹");
        tabString.add("跟进");
        tabString.add("标签");
        tabString.add("来源");

        // The adapter must be set before setupWithViewPager so that the TabLayout can bind to it.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        // Drops the tabs setupWithViewPager generated from the adapter and re-adds them with a
        // custom view each; they go in the same order, so tab i still drives page i.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabString.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tab_layout_vistor, null);
            TextView textTitle = (TextView) view.findViewById(R.id.textTitle);
            textTitle.setText(tabString.get(i));
            if (i == 0) {
                textTitle.setTextColor(getResources().getColor(R.color.textFirst));
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tab 0 is added already selected and styled with the larger selected text,
                // because no selection callback fires for this initial state.
                tabLayout.addTab(tabLayout.newTab().setCustomView(view), true);//添加tab选项卡
            } else {
                textTitle.setTextColor(Color.parseColor("#D3D3D3"));
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tabLayout.addTab(tabLayout.newTab().setCustomView(view), false);//添加tab选项卡
            }
        }
        // Aligns the pager with the tab selected above.
        viewPager.setCurrentItem(0);

        // Swaps each tab between the 16 sp selected style and the 13 sp unselected style; both
        // styles must stay in step with the ones set at creation.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                // Every tab added in initTab has a custom view, so this throws only if a tab is
                // added some other way.
                Objects.requireNonNull(tabView);
                TextView textTitle = tabView.findViewById(R.id.textTitle);
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textTitle.setTextColor(getResources().getColor(R.color.textFirst));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                Objects.requireNonNull(tabView);
                TextView textTitle = tabView.findViewById(R.id.textTitle);
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textTitle.setTextColor(Color.parseColor("#D3D3D3"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Initial button state for page 0, matching case 0 below, since onPageSelected does not
        // fire for the starting page.
        btnSure.setVisibility(View.GONE);
        btnSure.setText("拨打电话");
        //设置ViewPager监听事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the newly selected page index in posTab before the button is updated.
                posTab = position;
                switch (position) {
                    case 0:
                        btnSure.setVisibility(View.GONE);
                        btnSure.setText("拨打电话");
                        break;
                    case 1:
                        btnSure.setVisibility(View.VISIBLE);
                        btnSure.setText("添加跟进");
                        break;
                    case 2:
                        btnSure.setVisibility(View.VISIBLE);
                        btnSure.setText("标签管理");
                        break;
                    case 3:
                        btnSure.setVisibility(View.GONE);
                        break;
                    case 4:
                        btnSure.setVisibility(View.GONE);
                        break;
                    case 5:
                        btnSure.setVisibility(View.GONE);
                        break;
                    default:
                        btnSure.setVisibility(View.GONE);
                        break;
                }
                btnSure.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; ids whose views have no listener set to this activity never reach
        // their case.
        switch (view.getId()) {
            case R.id.viewEdit:
                // Opens the editor for the same id with false as its third argument; onResume
                // reloads the profile when this screen returns.
                EditorialMaterialsActivity.startEditorialMaterialsActivity(this, id,false);
                break;
            case R.id.eyesBt:
                //是否要取消屏蔽该客户
                new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR()).title(null, "是否要取消屏蔽该客户？")
                        .positiveButton(null, "取消", null)
                        .negativeButton(null, "确定", new Function1<MaterialDialog, Unit>() {
                            @Override
                            public Unit invoke(MaterialDialog materialDialog) {
                                // Sends the id together with the current look value; godInfo is
                                // not null-checked here, so this path relies on a profile having
                                // loaded before the eye button can be shown.
                                mPresenter.doneLook(Message.obtain(CustomerDetailsActivity.this, new Object[]{id, godInfo.getLook()}));
                                return null;
                            }
                        })
                        .show();
                break;
            case R.id.imageBack:
                finish();
                break;
            case R.id.viewMessage:
                // godInfo is null until the first profile arrives, so tapping before then shows
                // the not-logged-in toast instead of the dialog.
                if (null != godInfo && !StringUtils.isEmpty(godInfo.getIm_id())) {
                    ShowBottomSendMessageDialog.show(CustomerDetailsActivity.this, id, godInfo.getMobile(), godInfo.getIm_id(), godInfo.getNickName());
                } else {
                    ToastUtils.showShort("当前用户暂未登录App，暂不可发送消息");
                }
                break;
            case R.id.viewPhone:
                // With no profile loaded yet, a tap does nothing at all.
                if (null != godInfo) {
                    if (!TextUtils.isEmpty(godInfo.getMobile())) {
                        PhoneUtils.dial(godInfo.getMobile());
                    } else {
                        // With no mobile number, the toast explains why: an empty IM id means the
                        // user never signed into the app, and otherwise the user has not shared a
                        // phone number.
                        if (TextUtils.isEmpty(godInfo.getIm_id())) {
                            ToastUtils.showShort("当前用户暂未登录App，暂时无法拨打电话");
                        } else {
                            ToastUtils.showShort("该用户未授权电话，无法联系");
                        }
                    }
                }
                break;
            case R.id.viewCopeName:
                //复制名称
                if (godInfo != null) {
                    // Does nothing until a profile has loaded; the copied text is the nickname
                    // shown in textName.
                    ClipboardUtils.copyText(godInfo.getNickName());
                    ToastUtils.showShort("复制成功");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Inner class so it can read id and tabString from the activity; FragmentPagerAdapter calls
     * getItem only when a page's fragment is first needed.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        //初始化Fragment
        @Override
        public Fragment getItem(int position) {
            // Pages 0 and 1 are the same fragment type, told apart by the second argument 0 or 1,
            // which matches the first two tab titles.
            if (position == 0) {
                return InteractionFragment.Companion.newInstance(id, 0);
            } else if (position == 1) {
                return InteractionFragment.Companion.newInstance(id, 1);
            } else if (position == 2) {
                return LabelFragment2.newInstance(id);
            } else {
                // Every position from 3 up gets the source fragment; with four titles, 3 is the
                // only such position.
                return Source2Fragment.newInstance(id);
            }
        }

        //fragment的个数
        @Override
        public int getCount() {
            // Tied to tabString, so adding a title without a matching branch in getItem would give
            // the extra page another source fragment.
            return tabString.size();
        }
    }
}
