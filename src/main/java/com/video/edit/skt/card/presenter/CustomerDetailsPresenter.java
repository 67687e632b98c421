/*
 * Serves the customer details screen with two requests through CommonRepository: doneLook changes
 * the block state of customers and godInfo loads one customer's details. Both read their inputs
 * from the Message, show loading when subscribed and run on io with retries. They hand results
 * back on the main thread before doFinally recycles the Message. The view tells the outcomes apart
 * by what: 0 for loaded details with the GodInfo in obj, 1 for a failed load, and 3 for a finished
 * block change.
 */
package com.video.edit.skt.card.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.entity.CurJson;
import com.video.edit.skt.card.entity.GodInfo;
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

/**
 * ================================================
 *---客户更新信息/屏蔽Presenter
 * ================================================
 */
public class CustomerDetailsPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;


    public CustomerDetailsPresenter(AppComponent appComponent){
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler=appComponent.rxErrorHandler();

    }

    //  -----------------------------------接口请求-----------------------------------

    public void doneLook(Message m){
        // objs[0] is a String id and objs[1] an int action. The subscriber below captures
        // action to choose the toast text.
        String id= (String) m.objs[0];
        int action= (int) m.objs[1];
        final String userMobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        mModel.doneLook(id,action,userMobile,userMobile)
                .subscribeOn(Schedulers.io())//请求在io线程
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    m.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())//请求与ProgressDialog在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    m.getTarget().hideLoading();
                    m.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<CurJson>(mErrorHandler) {
                    @Override
                    public void onNext(CurJson c) {
                        if (c.getStatus()==1){
                            m.what=3;
                            m.handleMessageToTargetUnrecycle();
                            // Action 1 is reported as blocked; any other value is reported as
                            // unblocked.
                            if (action==1){
                                ToastUtils.showShort("该用户已经屏蔽");
                            }else {
                                ToastUtils.showShort("该用户已经取消屏蔽，可在雷达上收到互动消息");
                            }

                        }else {
                            // A status other than 1 only shows the server text. The view receives
                            // no message, and doFinally still clears the loading state.
                            ToastUtils.showShort(c.getInfo());
                        }




                    }
                });
    }



    /**
     *神马-客户详情
     */
    public void godInfo(Message message){
        String customer= (String) message.objs[0];
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        // objs[0] is the customer id as a String; the first argument passed to godInfo is the
        // literal 1.
        mModel.godInfo(1,customer,mobile,mobile)
                .subscribeOn(Schedulers.io())//请求在io线程
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())//请求与ProgressDialog在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    message.getTarget().hideLoading();
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<GodInfo>(mErrorHandler) {
                    @Override
                    public void onNext(GodInfo o) {
                        if (o.getStatus()==1){
                            message.what=0;
                            // The whole response is handed over in obj, so the view reads the
                            // details from it rather than from this presenter.
                            message.obj=o;
                            message.handleMessageToTargetUnrecycle();

                        }else {
                            ToastUtils.showShort(o.getInfo());

                        }




                    }

                    @Override
                    public void onError(Throwable t) {

                        // This override does not call super, so the shared error handler is not
                        // invoked. Only the view learns of the failure, with what 1, after the
                        // retries are spent.
                        message.what=1;

                        message.handleMessageToTargetUnrecycle();



                    }
                });

    }




    //  -----------------------------------接口请求-----------------------------------








    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler=null;
    }
}
