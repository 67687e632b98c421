/*
 * Fetches the tab list for the article screen and copies it into a list shared with the caller.
 * adGet builds the request from four Message arguments plus the user's mobile and runs it on io
 * with retries. On the main thread it then either refills the shared list and sends what 0, or
 * sends what 1 when the status is not 1 or the request finally fails.
 */
package com.video.edit.skt.card.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.entity.AdGet;
import com.video.edit.skt.card.model.CommonRepository;
import com.video.edit.skt.util.KvUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 *---文章Presenter
 * ================================================
 */
public class ArticlePresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * List owned by the caller and filled in place, so whoever holds the same reference sees the
     * new tabs without a new list being handed over.
     */
    private List<AdGet.TabBean>tabBeans;


    public ArticlePresenter(AppComponent appComponent,List<AdGet.TabBean>tabBeans){
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler=appComponent.rxErrorHandler();
        this.tabBeans=tabBeans;

    }

    //  -----------------------------------接口请求-----------------------------------

    public void adGet(Message message){
        // Argument order is fixed: objs[0..2] are ints unboxed from Integer and objs[3] is a
        // String. A wrong type throws ClassCastException at the cast, before any request.
        int  source = (int) message.objs[0];
        int customer= (int) message.objs[1];
        int history= (int) message.objs[2];
        String typeName= (String) message.objs[3];
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        mModel.adGet(mobile,mobile,source,customer,history,typeName,"1")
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
                .subscribe(new ErrorHandleSubscriber<AdGet>(mErrorHandler) {
                    @Override
                    public void onNext(AdGet o) {
                        if (o.getStatus()==1){
                            // Clearing and then calling addAll keeps the same list object. An
                            // empty tab result leaves the list empty and still reports what 0.
                            tabBeans.clear();
                            tabBeans.addAll(o.getTab());


                            message.what=0;
                            message.handleMessageToTargetUnrecycle();

                        }else {
                            ToastUtils.showShort(o.getInfo());
                            message.what=1;
                            message.handleMessageToTargetUnrecycle();
                        }




                    }
                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the shared error handler first, and
                        // then the view is told with what 1, so both react.
                        super.onError(t);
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
        tabBeans=null;
    }
}
