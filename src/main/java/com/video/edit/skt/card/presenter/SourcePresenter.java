/*
 * Loads the source list page by page and writes each page straight into the SourceAdapter it is
 * given. getGodSource reads the source type from the message and the user's mobile from stored
 * user info. It fetches on the IO thread and retries on failure, then shows and hides loading on
 * the message target. The page counter is kept between calls, so refresh and load-more share one
 * sequence.
 */
package com.video.edit.skt.card.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.adapter.SourceAdapter;
import com.video.edit.skt.card.entity.GodSourceBean;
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

public class SourcePresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Next page to request; it is reset to 1 on pull-to-refresh and advanced only after a status-1
     * response, so a failed or rejected load asks for the same page again.
     */
    private int page=1;
    private SourceAdapter sourceAdapter;

    public SourcePresenter(AppComponent appComponent, SourceAdapter sourceAdapter) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        this.sourceAdapter = sourceAdapter;
    }


    //获取大神源
    public void getGodSource(Message msg, boolean pullToRefresh) {
        if (pullToRefresh) {
            page = 1;
        }
        // The first message object must be a String, or the cast throws before any request is
        // made.
        String id = (String) msg.objs[0];
        String userMobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        mModel.godSource(id, page, userMobile,userMobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // The later subscribeOn(mainThread) makes this subscribe-time step run on the
                    // main thread, so showLoading is called from the UI thread.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Runs once on success, error or disposal, so the loading view is always
                    // hidden and the message recycled; the message must not be used after this.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<GodSourceBean>(mErrorHandler) {
                    @Override
                    public void onNext(GodSourceBean godSourceBean) {
                        if (godSourceBean.getStatus() == 1) {
                            // Page 1 replaces the whole list, while later pages are appended after
                            // closing the pending load-more.
                            if (page == 1) {
                                sourceAdapter.setNewData(godSourceBean.getData());
                            } else {
                                sourceAdapter.loadMoreComplete();
                                sourceAdapter.addData(godSourceBean.getData());
                            }
                            // A short page means the end: with pageSize 10, a page of 7 items
                            // stops further load-more, while a full page of 10 leaves it enabled.
                            if (godSourceBean.getData().size() < godSourceBean.getPage().getPageSize()) {
                                sourceAdapter.loadMoreEnd();
                            }
                            page++;

                        } else {
                            // Any status other than 1 shows the server's info text, and the page
                            // counter is left unchanged.
                            ToastUtils.showShort(godSourceBean.getInfo());
                            if (page != 1) {
                                sourceAdapter.loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (page != 1) {
                            sourceAdapter.loadMoreFail();
                        }
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
