/*
 * Fetches the details for one visitor and hands the result back to the view through the same
 * message. radarInfo reads id from the message and the user's mobile from stored user info,
 * then runs the request on the IO thread with retries. Loading is shown on subscribe and hidden
 * when the request ends. A status-1 reply goes to the target as what 0; any other status only
 * shows a toast.
 */
package com.video.edit.skt.card.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.entity.RadarInfo;
import com.video.edit.skt.card.model.CommonRepository;
import com.video.edit.skt.util.KvUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class VisitorDetailsPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;

    public VisitorDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();

    }


    //访客详情
    public void radarInfo(Message msg) {
        // The first message object must be a String, or the cast throws before the request starts.
        String id = (String) msg.objs[0];
        String userMobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        // Always asks for page 1, because only the first page of the details is needed here.
        mModel.radarInfo(1,id,userMobile,userMobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The subscription is handed to the base presenter, which collects it for
                    // disposal.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal alike, so the message is recycled exactly
                    // once here.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<RadarInfo>(mErrorHandler) {
                    @Override
                    public void onNext(RadarInfo data) {
                        if (data.getStatus() == 1) {
                            msg.what = 0;
                            msg.obj = data;
                            // The unrecycled delivery is used because doFinally recycles the
                            // message afterwards; recycling it here as well would hand a recycled
                            // message to doFinally.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A non-1 status is not sent to the target at all; transport errors go
                            // to the RxErrorHandler through ErrorHandleSubscriber.
                            ToastUtils.showShort(data.getInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
