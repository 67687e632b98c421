/*
 * Loads the tag list for the label screen and reports tag clicks, both through CommonRepository.
 * Each request reads its arguments from the Message's objs array, runs on an io thread with
 * retries, delivers results on the main thread, and recycles the Message once the stream ends.
 * Loaded tags get display colours by position from four parallel palettes and are pushed into the
 * adapter the presenter was built with. The view learns of success through what codes 0 and 1.
 */
package com.video.edit.skt.card.presenter;

import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.adapter.AddLabelsAdapter;
import com.video.edit.skt.card.entity.GodTagBefore;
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
 *---添加标签Presenter
 * ================================================
 */
public class AddLabelsPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Adapter owned by the view; this presenter fills it with tag data and drops the reference in
     * onDestroy.
     */
    private AddLabelsAdapter addLabelsAdapter;


    public AddLabelsPresenter(AppComponent appComponent, AddLabelsAdapter addLabelsAdapter) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler=appComponent.rxErrorHandler();
        this.addLabelsAdapter=addLabelsAdapter;

    }

    /**
     * The four palettes are read with the same index, so the tag at position i gets a matched set
     * of title, selected background, unselected background and unselected text colours; each
     * palette holds six entries.
     */
    int[] titleColor={Color.parseColor("#90DED7"),Color.parseColor("#EAB4B6"),Color.parseColor("#F7CDAB"),Color.parseColor("#8DCAE8"),
    Color.parseColor("#CCCEEE"),Color.parseColor("#ECCAE8")};

    int[] selectBgColor={Color.parseColor("#ff53cdc0"),Color.parseColor("#ffe57d8d"),Color.parseColor("#fff8b936"),Color.parseColor("#ff39aedb"),
            Color.parseColor("#ff8e96ed"),Color.parseColor("#ffd87dcd")};
    int[] unselectBgColor={Color.parseColor("#E5F9F7"),Color.parseColor("#FEF0F2"),Color.parseColor("#FFF5E0"),Color.parseColor("#E7F5FC"),
            Color.parseColor("#F1F2FF"),Color.parseColor("#FDF1FB")};
    int[] unselectTvColor={Color.parseColor("#42B4AB"),Color.parseColor("#D17377"),Color.parseColor("#E1A574"),Color.parseColor("#6FA8C4"),
            Color.parseColor("#8D91D6"),Color.parseColor("#D87DCD")};



    //  -----------------------------------接口请求-----------------------------------

    public void godTagBefore(Message message){
        String id= (String) message.objs[0];
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        // The request is subscribed on io, while the later subscribeOn(mainThread) makes
        // doOnSubscribe run on the main thread. Retries happen before onError, so the error
        // handler only sees a failure after every retry is spent.
        mModel.godTagBefore(id,mobile,mobile)
                .subscribeOn(Schedulers.io())//请求在io线程
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())//请求与ProgressDialog在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    // doFinally runs after completion, error or disposal, so loading is cleared
                    // and the Message recycled once whatever the outcome; the Message must not be
                    // used after this.
                    message.getTarget().hideLoading();
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<GodTagBefore>(mErrorHandler) {
                    @Override
                    public void onNext(GodTagBefore o) {
                        // Only status 1 counts as success; any other status shows the server's
                        // info text and sends the view no message.
                        if (o.getStatus()==1){
                            message.what=0;
                            message.handleMessageToTargetUnrecycle();


                            addLabelsAdapter.setNewData(o.getData());
                            for (int i = 0; i < o.getData().size(); i++) {

                                GodTagBefore.DataBean dataBean = o.getData().get(i);

                                // Colours repeat every six tags: for i = 7, 7 % 6 = 1, so the
                                // eighth tag reuses the second entry of every palette.
                                dataBean.setTitleColor(titleColor[i % titleColor.length]);
                                dataBean.setSelectBgColor(selectBgColor[i % selectBgColor.length]);
                                dataBean.setUnselectBgColor(unselectBgColor[i % unselectBgColor.length]);
                                dataBean.setUnselectTvColor(unselectTvColor[i % unselectTvColor.length]);
                            }





                            // Pushes the list again now that every item carries its colours.
                            addLabelsAdapter.setNewData(o.getData());







                        }else {
                            ToastUtils.showShort(o.getInfo());
                        }




                    }
                });

    }




    public void godTagClick(Message message){
        // objs[0] is the id and objs[1] the tag id, both Strings. The response is parsed
        // as GodTagBefore, but only its status and info are read.
        String id= (String) message.objs[0];
        String tagId= (String) message.objs[1];
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        mModel.godTagClick(id,tagId,mobile,mobile)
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
                .subscribe(new ErrorHandleSubscriber<GodTagBefore>(mErrorHandler) {
                    @Override
                    public void onNext(GodTagBefore o) {
                        if (o.getStatus()==1){
                            // what 1 tells the view the click was recorded, keeping it apart from
                            // the load result, which uses 0.
                            message.what=1;
                            message.handleMessageToTargetUnrecycle();




                        }else {
                            ToastUtils.showShort(o.getInfo());
                        }




                    }
                });

    }


    //  -----------------------------------接口请求-----------------------------------





    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler=null;
        addLabelsAdapter=null;
    }
}
