/*
 * Pages through visitor interaction records and fills the VistorInteractionAdapter it is given. On
 * refresh it also sends the first response to the message target. radarInfo picks the page, reads
 * id from the message and fetches on the IO thread with retries. Loading is shown and hidden
 * around each request. The adapter's load-more state is set from the size of each page, and errors
 * are reported to the target as what 1.
 */
package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.adapter.VistorInteractionAdapter;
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

public class VistorInteractionPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Last requested page, kept between calls; load-more moves it on before the request, so the
     * first call should be a refresh.
     */
    private int page = 1;
    private VistorInteractionAdapter vistorInteractionAdapter;

    public VistorInteractionPresenter(AppComponent appComponent, VistorInteractionAdapter vistorInteractionAdapter) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        this.vistorInteractionAdapter = vistorInteractionAdapter;
    }

    //访客互动
    public void radarInfo(Message msg, boolean pullToRefresh) {
        // Load-more raises the page before requesting; a failed load-more steps it back in
        // onError, so from page 1, a failure on page 2 makes the next load-more ask for 2 again.
        if (pullToRefresh)   //下拉刷新默认只请求一页
            page = 1;
        else
            page++;
        // The first message object must be a String, or the cast throws before the request starts.
        String id = (String) msg.objs[0];
        String userMobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        mModel.radarInfo(page,id, userMobile,userMobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<RadarInfo>(mErrorHandler) {
                    @Override
                    public void onNext(RadarInfo data) {
                        // The status field is not checked here, so any reply that arrives replaces
                        // or extends the list.
                        if (pullToRefresh) {
                            vistorInteractionAdapter.setNewData(data.getData());
                            msg.what = 0;
                            msg.obj = data;
                            // Only a refresh notifies the target, with what 0 and the full reply;
                            // load-more pages only touch the adapter.
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            vistorInteractionAdapter.addData(data.getData());
                        }
                        // A null list ends only the current load-more and skips the size check,
                        // leaving further paging possible.
                        if (data.getData() == null) {
                            vistorInteractionAdapter.loadMoreComplete();
                            return;
                        }
                        // With pageSize 20, a page of 12 items marks the end, and pullToRefresh is
                        // passed on to loadMoreEnd; a full page of 20 keeps paging open.
                        if (data.getData().size() < data.getPage().getPageSize()) {
                            vistorInteractionAdapter.loadMoreEnd(pullToRefresh);
                        } else {
                            vistorInteractionAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError without calling super keeps errors away from the
                        // RxErrorHandler; the target receives what 1 instead, with obj left unset.
                        if (!pullToRefresh) {
                            page--;
                            vistorInteractionAdapter.loadMoreFail();
                        }
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }

                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        // The adapter is dropped along with the handler, so results that arrive later cannot reach
        // the destroyed view's list.
        this.vistorInteractionAdapter = null;
    }
}
