/*
 * Shows and edits a contact-card record: opened with an id, it asks the presenter for the saved
 * record and fills the form from the reply in handleMessage; with an empty id the form starts
 * blank. Birthday and region are chosen through dialogs. A cropped avatar picked from the gallery
 * or camera is uploaded, and the returned image path is then sent for recognition; the name/value
 * pairs that come back overwrite the matching text fields. Submitting packs every field into one
 * message for the presenter, and its success reply closes the screen. The sex field is shared
 * state: the radio group and the loaded record write it, and submit reads it.
 */
package com.video.edit.skt.card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.video.edit.skt.R;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.LoadingDialog;
import com.video.edit.skt.card.StringPrintUtilsKt;
import com.video.edit.skt.card.UploadImageFile;
import com.video.edit.skt.card.dialogs.ShowCityChooseDialog;
import com.video.edit.skt.card.entity.GodEditBefore;
import com.video.edit.skt.card.entity.GodRead;
import com.video.edit.skt.card.model.CommonRepository;
import com.video.edit.skt.card.presenter.EditorialMaterialsPresenter;
import com.video.edit.skt.card.utils.GlideEngine;
import com.video.edit.skt.util.DpUtils;
import com.video.edit.skt.util.KvUserInfo;
import com.video.edit.skt.util.RoundedCornersTransformation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * The activity is its own View.OnClickListener, and initData registers it for the back button, the
 * submit button and the avatar row, so onClick dispatches those three views.
 */
public class EditorialMaterialsActivity extends BaseActivity<EditorialMaterialsPresenter> implements IView, View.OnClickListener {


    FrameLayout toolbar_back;
    TextView toolbar_title;
    ImageView imageHeader;
    TextView textName;
    EditText editMemoName;
    RadioGroup radioGroup;
    EditText editMemoPhone;
    EditText editAuthorizedPhone;
    EditText editCompany;
    TextView textBirthday;
    EditText editWeChat;
    EditText editPosition;
    EditText editMailbox;
    TextView textRegion;
    EditText editAddress;
    EditText editInfo;
    RadioButton radioMan;
    RadioButton radioWoman;
    View viewBar;
    Button btnSure;
    Context mContext;
    Handler handler;

    /**
     * Gender code sent on submit: 0 until something sets it, 1 from the man radio, 2 from the
     * woman radio, or whatever value the loaded record carries.
     */
    private int sex=0;
    /**
     * Record id taken from the launch intent; when it is empty or null nothing is loaded, but it
     * is still sent as is on submit.
     */
    private String id;

    RelativeLayout personSetActivityRecordingLL;

    /**
     * Launches the editor; id selects the record to load, and isNeedShowBottomBt travels under the
     * extra key "type", which initData reads back.
     */
    public static void startEditorialMaterialsActivity(Context context, String id,boolean isNeedShowBottomBt) {
        Intent intent = new Intent(context, EditorialMaterialsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", isNeedShowBottomBt);
        context.startActivity(intent);
    }

    /**
     * Set from the "type" extra in initData, defaulting to false when the extra is absent.
     */
    boolean isNeedShowBottomBt=false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The handler is created on the main thread; it is passed to the region dialog and used to
        // delay recognition after an upload.
        mContext=this;
        handler=new Handler();
        toolbar_back = findViewById(R.id.toolbar_back);

        imageHeader = findViewById(R.id.imageHeader);
        textName = findViewById(R.id.textName);
        editMemoName = findViewById(R.id.editMemoName);
        radioGroup = findViewById(R.id.radioGroup);
        editMemoPhone = findViewById(R.id.editMemoPhone);
        editAuthorizedPhone = findViewById(R.id.editAuthorizedPhone);
        editCompany = findViewById(R.id.editCompany);
        textBirthday = findViewById(R.id.textBirthday);
        editWeChat = findViewById(R.id.editWeChat);
        editPosition = findViewById(R.id.editPosition);
        editMailbox = findViewById(R.id.editMailbox);
        textRegion = findViewById(R.id.textRegion);
        editAddress = findViewById(R.id.editAddress);
        editInfo = findViewById(R.id.editInfo);
        radioMan = findViewById(R.id.radioMan);
        radioWoman = findViewById(R.id.radioWoman);
        viewBar = findViewById(R.id.viewBar);
        btnSure = findViewById(R.id.btnSure);
        personSetActivityRecordingLL = findViewById(R.id.personSetActivityRecordingLL);
        personSetActivityRecordingLL.setOnClickListener(this);

        btnSure.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);

        toolbar_title = findViewById(R.id.toolbar_title);
        // The title reads "Edit profile". ImmersionBar then pads the status bar through viewBar,
        // with dark icons on white.
        toolbar_title.setText("编辑资料");
        ImmersionBar.with(this)
                .statusBarView(viewBar)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        // Both extras must be read before the branch below, which uses id to choose between
        // loading and starting blank.
        id=getIntent().getStringExtra("id");
        isNeedShowBottomBt=getIntent().getBooleanExtra("type",false);

        // Only the two known radio ids change sex; a cleared group reports -1, which leaves the
        // previous value in place.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioMan) {
                sex=1;
            } else if (checkedId == R.id.radioWoman) {
                sex=2;
            }
        });

        // With no id only the activity title changes, to "Create new customer", and the form stays
        // empty; otherwise the presenter is asked to load the record, and its reply is handled in
        // handleMessage.
        if(StringUtils.isEmpty(id)){
            setTitle("创建新客户");
        }else{
            mPresenter.godEditBefore(Message.obtain(this, new Object[]{id}));
        }
    }


    /**
     * Formats a date as year-month-day; for example 7 May 1990 becomes 1990-05-07.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Serves the birthday and region text views through the click annotation; initData sets no
     * listener on either of them.
     */
    @OnClick({R.id.textBirthday, R.id.textRegion})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.textBirthday:

                // The picker opens on the current date.
                Calendar calendar = Calendar.getInstance();

                Calendar startDate = Calendar.getInstance();
                // The selectable range runs from 23 February 1960 to the current moment; Calendar
                // months are zero-based, so 2 - 1 is February.
                int year = 1960;
                int monthOfYear = 2 - 1;
                int dayOfMonth = 23;
                startDate.set(year, monthOfYear, dayOfMonth);
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(new Date(System.currentTimeMillis()));

                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // The chosen date replaces the birthday text as yyyy-MM-dd, and that text
                        // is exactly what submit sends.
                        textBirthday.setText(getTime(date));


                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("选择时间")//标题文字
                        .setTitleColor(ContextCompat.getColor(mContext, R.color.textFour))//标题文字颜色
                        .setDividerColor(ContextCompat.getColor(mContext, R.color.lineSecond))//分割线的颜色
                        .setTextColorCenter(ContextCompat.getColor(mContext, R.color.textFirst))//设置选中项的颜色
                        .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))//标题背景颜色
                        .setBgColor(ContextCompat.getColor(mContext, R.color.white))//滚轮背景颜色
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.textSeven))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.textSeven))//取消按钮文字颜色
                        .setDate(calendar)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//设置起始时间和结束时间
                        .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                        .setLabel("年", "月", "日", "时", "分", "秒")//设置年月日时分秒的显示字符
                        .setLineSpacingMultiplier(1.2f)//行间距
                        .setTextXOffset(0, 0, 0, 40, 0, -40)
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();
                // Per setType, only the year, month and day wheels are shown, and the picker
                // appears as a dialog.
                pvTime.show();


                break;
            case R.id.textRegion:
                // The region dialog is given the activity handler and reports the chosen levels as
                // a list of strings.
                ShowCityChooseDialog showCityChooseDialog = new ShowCityChooseDialog();
                showCityChooseDialog.show(this, handler, new ShowCityChooseDialog.CallBack() {
                    @Override
                    public void chooseData(List<String> keys) {
                        // Joins the keys by appending a dash after each one and then deleting the
                        // last character; for example [A, B, C] becomes A-B-C. An empty list makes
                        // deleteCharAt(-1) throw, the catch prints the error, and the region text
                        // stays unchanged.
                        try {
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < keys.size(); i++) {
                                buffer.append(keys.get(i));
                                buffer.append("-");
                            }
                            buffer.deleteCharAt(buffer.length() - 1);
                            textRegion.setText("" + buffer.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;

        }
    }


    @Override
    public EditorialMaterialsPresenter obtainPresenter() {
        // The presenter is built from the application component obtained from this context.
        return new EditorialMaterialsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

      // Shows the shared loading dialog singleton with empty text; hideLoading dismisses that same
      // instance.
      LoadingDialog.getInstance().setDialog(this,"");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(String message) {
        // A null message fails the precondition check before any snackbar appears.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen; the views found in initData must exist in it.
        return R.layout.activity_editorial_materials;
    }

    @Override
    public void handleMessage(Message message) {
        // what 0 carries the loaded record and fills the form; what 2 means the submit succeeded,
        // so it shows a toast and closes the screen; other codes are ignored.
        Preconditions.checkNotNull(message);

        switch (message.what){
            case 0:


                // A null record leaves the form as it is.
                GodEditBefore godEditBefore=(GodEditBefore)message.obj;
                if(godEditBefore!=null) {
                    // The avatar is center-cropped and then rounded with an 80 dp radius on all
                    // corners, showing the placeholder until it loads.
                    Glide.with(this)
                            .load(godEditBefore.getAvatar())
                            .apply(new RequestOptions()
                                    .transforms(new CenterCrop()
                                            , new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(80f, this), 0, RoundedCornersTransformation.CornerType.ALL))
                                    .placeholder(R.drawable.fill_info_header))
                            .into(imageHeader);

                    // The editable name field gets the record name, while textName shows the
                    // nickname for display only.
                    editMemoName.setText(godEditBefore.getName());
                    textName.setText(godEditBefore.getNickName());
                    // sex takes the record value even when it is neither 1 nor 2; in that case no
                    // radio is checked, yet that value is still submitted.
                    sex=godEditBefore.getSex();
                    if (godEditBefore.getSex() == 1) {

                      radioMan.setChecked(true);

                    } else if (godEditBefore.getSex() == 2) {
                      radioWoman.setChecked(true);
                    }

                    editMemoPhone.setText(godEditBefore.getMobile());
                    editAuthorizedPhone.setText(godEditBefore.getWe_phone());
                    editCompany.setText(godEditBefore.getCompany());
                    textBirthday.setText(godEditBefore.getBirthday());
                    editWeChat.setText(godEditBefore.getWx());
                    textRegion.setText(godEditBefore.getArea());
                    editAddress.setText(godEditBefore.getAddress());
                    editInfo.setText(godEditBefore.getRemark());
                    editPosition.setText(godEditBefore.getPostiion());
                    editMailbox.setText(godEditBefore.getEmail());
                }
                break;



            case 2:

                ToastUtils.showShort("编辑成功");
                finish();
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        // Only a successful result with request code 188, the code both picker launches use,
        // starts an upload. Selection is single, so the first item is taken, and its cut path is
        // used because both launches enable 1:1 cropping.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    String path=localMedia.get(0).getCutPath();

                    upImageFile(path);

                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Values travel as an untyped Object array in this order: id, name, sex, mobile, company,
     * birthday, WeChat, position, email, region, address, remark. Items are matched only by
     * position, so any change here must match how godEditSubmit reads them.
     */
    @OnClick({R.id.viewBirthday, R.id.viewRegion, R.id.btnSure, R.id.personSetActivityRecordingLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                mPresenter.godEditSubmit(Message.obtain(this, new Object[]{
                        id,
                        editMemoName.getText().toString(),
                        sex,
                        editMemoPhone.getText().toString(),
                        editCompany.getText().toString(),
                        textBirthday.getText().toString(),
                        editWeChat.getText().toString(),
                        editPosition.getText().toString(),
                        editMailbox.getText().toString(),
                        textRegion.getText().toString(),
                        editAddress.getText().toString(),
                        editInfo.getText().toString()
                }));
                break;
            // Opens the picker for one image, with camera, preview and square crop; the result
            // comes back to onActivityResult under code 188.
            case R.id.personSetActivityRecordingLL:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches the listeners set in initData: back closes the screen, the avatar row opens
        // the picker, and submit sends the form.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.personSetActivityRecordingLL:
                // Same launch as in onViewClicked, except that Glide is set as the image engine.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .withAspectRatio(1,1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                break;
            case R.id.btnSure:
                // Same array in the same order as in onViewClicked, so the presenter receives
                // identical input from either handler.
                mPresenter.godEditSubmit(Message.obtain(this, new Object[]{
                        id,
                        editMemoName.getText().toString(),
                        sex,
                        editMemoPhone.getText().toString(),
                        editCompany.getText().toString(),
                        textBirthday.getText().toString(),
                        editWeChat.getText().toString(),
                        editPosition.getText().toString(),
                        editMailbox.getText().toString(),
                        textRegion.getText().toString(),
                        editAddress.getText().toString(),
                        editInfo.getText().toString()
                }));
                break;

        }

    }


    //上传图片
    public void upImageFile(String path) {
        // Uploads the file at path. Failed requests are retried according to the RetryWithDelay
        // constants before onError runs. The loading dialog shows on subscribe, and doFinally
        // hides it after either success or error.
        CommonRepository repositoryManager = ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
                .createRepository(CommonRepository.class);
        File file=new File(path);
        LogUtils.e("上传图片："+path);
        repositoryManager.upImageFile(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                .doOnSubscribe(disposable -> showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .subscribe(new ErrorHandleSubscriber<UploadImageFile>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(UploadImageFile upfile) {

                        // Status 1 means success: after a 100 ms delay on the main handler, the
                        // server-side path goes to godRead. Any other status shows the server info
                        // text instead.
                        if (upfile.getStatus() == 1) {
                            ArtUtils.snackbarText("上传成功");

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    godRead(upfile.getPath());

                                }
                            },100);



                        } else {
                            ArtUtils.snackbarText(upfile.getInfo());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the shared error handler runs, a generic "image upload failed"
                        // message is also shown.
                        showMessage("图片上传失败");
                    }
                });
    }
    /**
     * Sends the uploaded image path for recognition, passing the logged-in user's mobile number as
     * both the second and third arguments; on success the result overwrites form fields.
     */
    void godRead(String imgurl) {
        CommonRepository repositoryManager = ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
                .createRepository(CommonRepository.class);
        String phone= KvUserInfo.INSTANCE.getUserInfo().getMobile();
        repositoryManager.Godread(imgurl,phone,phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                .doOnSubscribe(disposable -> showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .subscribe(new ErrorHandleSubscriber<GodRead>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(GodRead godRead) {

                        // On status 1, each returned pair whose name matches one of seven labels
                        // (name, mobile, company, position, WeChat, email, address) overwrites
                        // that field; pairs with other names are ignored.
                        if (godRead.getStatus() == 1) {

                            // Tracks whether any pair matched, so that a no-match notice can
                            // follow the completion toast.
                            boolean parse=false;


                            try{
                                for(int i=0;i<godRead.getBusinessCardInfos().size();i++){
                                    GodRead.BusinessCardInfosBean cardInfo=  godRead.getBusinessCardInfos().get(i);
                                    String key=cardInfo.getName();
                                    String value=cardInfo.getValue();

                                    // Any value that isEmptyStr judges empty is written as an
                                    // empty string, which clears the field.
                                    if(StringPrintUtilsKt.isEmptyStr(value)){
                                        value="";
                                    }
                                    switch (key){
                                        case "姓名":   parse=true;  editMemoName.setText(value);
                                            break;
                                        case "手机":  parse=true;  editMemoPhone.setText(value);
                                            break;
                                        case "公司":  parse=true;  editCompany.setText(value);
                                            break;
                                        case "职位":  parse=true;  editPosition.setText(value);
                                            break;
                                        case "微信":  parse=true;   editWeChat.setText(value);
                                            break;
                                        case "邮箱":  parse=true;   editMailbox.setText(value);
                                            break;
                                        case "地址":  parse=true;  editAddress.setText(value);
                                            break;
                                    }

                                }
                                // The "parsing complete" toast always shows; when nothing matched,
                                // a second toast follows.
                                ToastUtils.showShort("解析完成");

                                if(!parse){
                                    ToastUtils.showShort("解析图片结束没有获取到匹配项");
                                }


                            }catch (Exception e){
                                e.printStackTrace();
                            }


                        } else {
                            // A non-success status shows the server info text.
                            ToastUtils.showShort(godRead.getInfo());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
