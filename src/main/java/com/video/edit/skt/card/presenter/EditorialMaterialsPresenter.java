/*
 * Backs the material editing screen: godEditBefore loads the current customer data for the form
 * and godEditSubmit sends the edited fields back. Each request takes its inputs from the Message,
 * shows loading on subscribe and runs on io with retries. It reports on the main thread before
 * doFinally hides loading and recycles the Message. The two requests use distinct what codes, 0
 * and 1 for loading and 2 and 3 for submitting, so one view handler can tell every outcome apart.
 */
package com.video.edit.skt.card.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.entity.CurJson;
import com.video.edit.skt.card.entity.GodEditBefore;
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
 *---编辑素材Presenter
 * ================================================
 */
public class EditorialMaterialsPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;


    public EditorialMaterialsPresenter(AppComponent appComponent){
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler=appComponent.rxErrorHandler();

    }

    //  -----------------------------------接口请求-----------------------------------

    public void godEditBefore(Message m){
        // objs[0] is the customer id String used to fetch the edit form's data.
        String customer= (String) m.objs[0];
        final String userMobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        mModel.godEditBefore(customer,userMobile,userMobile)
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
                .subscribe(new ErrorHandleSubscriber<GodEditBefore>(mErrorHandler) {
                    @Override
                    public void onNext(GodEditBefore o) {
                        if (o.getStatus()==1){
                            m.what=0;
                            // The response object travels in obj for the view to fill the form.
                            m.obj=o;
                            m.handleMessageToTargetUnrecycle();

                        }else {

                            // A status other than 1 only shows the server text; neither what 0 nor
                            // what 1 is sent.
                            ToastUtils.showShort(o.getInfo());

                        }




                    }

                    @Override
                    public void onError(Throwable t) {

                        // what 1 marks a failed load after all retries. The shared error handler
                        // is not called because super is skipped.
                        m.what=1;

                        m.handleMessageToTargetUnrecycle();



                    }
                });

    }



    /**
     * 编辑素材提交
     * @param m
     */
    public void godEditSubmit(Message m){
        // The twelve objs entries follow the parameter order of godEditSubmit. sex at index 2 is
        // an int and every other entry a String; a mismatch throws ClassCastException before the
        // request starts.
        String id= (String) m.objs[0];
        String customerName= (String) m.objs[1];
        int sex= (int) m.objs[2];
        String mobile= (String) m.objs[3];
        String company= (String) m.objs[4];
        String birthday= (String) m.objs[5];
        String wx= (String) m.objs[6];
        String position= (String) m.objs[7];
        String email= (String) m.objs[8];
        String area= (String) m.objs[9];
        String address= (String) m.objs[10];
        String remark= (String) m.objs[11];
        final String userMobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        // The user's mobile fills the last two parameters, as in the other requests of this
        // presenter.
        mModel.godEditSubmit(id, customerName, sex, mobile, company, birthday, wx, position, email, area, address, remark,userMobile,userMobile )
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

                            // what 2 means the edit was saved; the CurJson itself is not passed
                            // on.
                            m.what=2;
                            m.handleMessageToTargetUnrecycle();

                        }else {

                            ToastUtils.showShort(c.getInfo());

                        }




                    }

                    @Override
                    public void onError(Throwable t) {

                        // what 3 marks a failed submit, again without calling the shared error
                        // handler.
                        m.what=3;

                        m.handleMessageToTargetUnrecycle();



                    }
                });

    }




    //  -----------------------------------接口请求-----------------------------------









    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the error handler reference is released, since this presenter keeps no view
        // objects.
        mErrorHandler=null;
    }
}
