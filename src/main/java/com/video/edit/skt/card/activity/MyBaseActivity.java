/*
 * Base activity for screens without a presenter. It keeps the context, the activity and a
 * main-thread handler in public fields, routes loading display to the shared LoadingDialog
 * singleton and messages to snackbars, and leaves message handling empty for subclasses to
 * override.
 */
package com.video.edit.skt.card.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.video.edit.skt.card.LoadingDialog;
import com.video.edit.skt.card.StringPrintUtilsKt;
import com.video.edit.skt.util.LogUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public abstract class  MyBaseActivity extends BaseActivity<IPresenter> implements IView {
    public Context mContext;
    public Activity mActivity;
    public Handler mHandler;


    @Override
    public void showLoading() {

        // The dialog is skipped when isAddFirstView() returns true.
        if(!isAddFirstView()){

            LoadingDialog.getInstance().setDialog(this, "");
        }

    }


    public void showLoading(String text) {

        // Always shows the dialog; string concatenation turns a null text into the word null.
        LoadingDialog.getInstance().setDialog(this, "" + text);
    }

    public void showLoadingText(String text) {
        // Changes the text of the dialog already showing; any failure is only printed.
        try {
            LoadingDialog.getInstance().setText(StringPrintUtilsKt.printNoNull(text));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void hideLoading() {

        LoadingDialog.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are assigned before super.onCreate, so they are already set for anything the
        // base creation calls into.
        mContext=this;
        mActivity=this;
        mHandler=new Handler();
        super.onCreate(savedInstanceState);
        LogE("onCreate");
    }

    public void LogE(String str) {
        LogUtils.LogE(TAG, "" + str);
    }

    @Override
    public IPresenter obtainPresenter() {

        // Returns no presenter, so subclasses that do not need one can leave this as is.
        return null;
    }

    @Override
    public void handleMessage(Message message) {

    }
}
