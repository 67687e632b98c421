/*
 * Loads the paged customer list for the customer source screen and feeds it straight into the
 * adapter given at construction. The page counter persists across calls: a refresh resets it to 1
 * and each successful response advances it. A failed request leaves it unchanged, so the next
 * load-more asks for the same page again. After each page the presenter decides whether more data
 * exists, and it posts the total count over EventBus for the radar title.
 */
package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.StringPrintUtilsKt;
import com.video.edit.skt.card.adapter.CustomerAdapter;
import com.video.edit.skt.card.entity.God;
import com.video.edit.skt.card.fragment.RadarFragment;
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

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 *---神马-客源Presenter
 * ================================================
 */
public class CustomerPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;
    private CustomerAdapter customerAdapter;
    /**
     * Next page to request, starting at 1.
     */
    private int page=1;


    public CustomerPresenter(AppComponent appComponent, CustomerAdapter customerAdapter){
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler=appComponent.rxErrorHandler();
        this.customerAdapter=customerAdapter;

    }

    //  -----------------------------------接口请求-----------------------------------


    /**
     * 神马-客源
     * @param message
     * @param isRefresh
     */
    public void god(Message message, boolean isRefresh){
        if (isRefresh){
            page=1;
        }
        // objs must hold three Strings in the order sort, fillter, keywords.
        String sort= (String) message.objs[0];
        String fillter= (String) message.objs[1];
        String keywords= (String) message.objs[2];
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        mModel.god(page,sort,fillter,keywords,mobile,mobile)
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
                .subscribe(new ErrorHandleSubscriber<God>(mErrorHandler) {
                    @Override
                    public void onNext(God o) {
                        // A refresh replaces the adapter data and sends what 0 with the whole
                        // response in obj. A load-more only appends and sends nothing at this
                        // step.
                        if (isRefresh){
                            customerAdapter.setNewData(o.getData());
                            message.what=0;
                            message.obj=o;
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            customerAdapter.addData(o.getData());
                        }

                        // A short page marks the end: with a pageSize of 20 and 7 rows returned, 7
                        // < 20, so load-more is closed and the view gets what 2. On a refresh,
                        // what 2 comes right after what 0.
                        if (o.getData().size()<o.getPage().getPageSize()){
                            customerAdapter.loadMoreEnd(true);

                            message.what=2;
                            message.handleMessageToTargetUnrecycle();

                        }else {
                            customerAdapter.loadMoreComplete();
                        }
                        // The counter advances on every response, including the last page; only a
                        // refresh brings it back to 1.
                        page++;
                        // The total count is passed through printNoNull and posted as a
                        // right-title update on every page, not only on refresh.
                        EventBus.getDefault().post(new RadarFragment.UpTitleData(RadarFragment.UpTitleData.Companion.getTYPE_RIGHT_TITLE(),StringPrintUtilsKt.printNoNull(o.getPage().getDataTotal())));





                    }

                    @Override
                    public void onError(Throwable t) {

                        // Sent after the retries are spent; the adapter is left as it was and page
                        // keeps its value.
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
        customerAdapter=null;
    }
}
