/*
 * Fetches the tag data for the card whose id is in the message and passes it to the view, with
 * no loading indicator. A result with status 1 goes to the target as code 0 carrying the GodTags
 * object. Any other status only shows the server's info text as a toast, and a failed request,
 * after retries, sends code 1.
 */
package com.video.edit.skt.card.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.entity.GodTags;
import com.video.edit.skt.card.model.CommonRepository;
import com.video.edit.skt.util.KvUserInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 标签
 */
public class LabelPresenter extends BasePresenter<CommonRepository> {

    private RxErrorHandler mErrorHandler;

    public LabelPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void godTags(Message msg) {
        String id = (String) msg.objs[0];
        // The user's stored mobile is passed in both of the last two arguments.
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        Observable<GodTags> observable = mModel
                .godTags(id, mobile, mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The message is recycled here once the stream ends, so the callbacks deliver
                    // it without recycling.
                    msg.recycle();
                });
        observable.subscribe(new ErrorHandleSubscriber<GodTags>(mErrorHandler) {
            @Override
            public void onNext(GodTags obj) {
                if (obj.getStatus() == 1) {
                    msg.what = 0;
                    msg.obj = obj;
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    // No message reaches the target for a status other than 1; the view only sees
                    // the toast.
                    ToastUtils.showShort(obj.getInfo());
                }
            }

            @Override
            public void onError(Throwable t) {
                msg.what = 1;
                msg.handleMessageToTargetUnrecycle();
            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
