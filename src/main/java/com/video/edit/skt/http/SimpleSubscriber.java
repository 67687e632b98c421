/*
 * RxJava observer for one request, bound to the lifecycle of its owner: the request is disposed
 * when the owner is destroyed, so no callback reaches a dead screen. While it runs, an optional
 * waiting dialog is shown. With caching on, a stored reply under cacheKey is delivered first and
 * every fresh reply is stored. Errors become onFail with a code and a message fit for a toast.
 */
package com.video.edit.skt.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pritedex.base.dialog.WaitingDialog;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class SimpleSubscriber<T> implements Observer<T>, LifecycleEventObserver {
    private final LifecycleOwner owner;
    private final boolean showLoadDialog;
    private Disposable disposable;
    private WaitingDialog waitingDialog;
    private String cacheKey;
    private boolean cacheEnable;

    public SimpleSubscriber(LifecycleOwner owner, boolean showLoadDialog) {
        this.owner = owner;
        this.showLoadDialog = showLoadDialog;
    }

    public abstract void onSucceed(T result);

    public abstract void onFail(int code, String msg);

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public boolean isCacheEnable() {
        return cacheEnable;
    }

    public void setCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            d.dispose();
            return;
        }
        owner.getLifecycle().addObserver(this);
        if (showLoadDialog) {
            waitingDialog = new WaitingDialog();
            if (owner instanceof FragmentActivity) {
                waitingDialog.show((FragmentActivity) owner);
            } else if (owner instanceof Fragment) {
                waitingDialog.show((Fragment) owner);
            }
        }
        if (cacheEnable) {
            HttpCacheUtil.instance().setCallBackWhenFirstLoadDataIfHasCache(this, String.class);
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        onSucceed(t);
        if (cacheEnable && !TextUtils.isEmpty(cacheKey) && t instanceof String) {
            HttpCacheUtil.instance().saveObject(cacheKey, t);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        finish();
        e.printStackTrace();
        if (e instanceof HttpException) {
            onFail(((HttpException) e).code(), "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            onFail(-1, "网络异常，请检查您的网络");
        } else {
            onFail(-1, "数据异常");
        }
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (disposable != null) disposable.dispose();
            finish();
        }
    }

    private void finish() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
        owner.getLifecycle().removeObserver(this);
    }
}
