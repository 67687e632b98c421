/*
 * Loads paged lists for a card whose id comes from the message and feeds them into the adapter
 * field, through two near-identical requests, godFollow and godInfo, that differ only in the
 * repository call they make. Both read and advance the one page counter p, so a refresh on either
 * restarts paging for both. Each request runs the network call on the io scheduler and shows and
 * hides the loading view on the main thread. It reports to the view through message codes: 0 with
 * the result after a refresh, 1 on failure.
 */
package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.adapter.InteractionAdapter;
import com.video.edit.skt.card.entity.GodInfo;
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

public class InteractionPresenter extends BasePresenter<CommonRepository> {

    private RxErrorHandler mErrorHandler;

    private InteractionAdapter interactionAdapter;

    /**
     * Next page to request; starts at 1, is reset by a refresh and is incremented only after a
     * page has been handed to the adapter, so after a failed load-more the same page is asked for
     * again.
     */
    private int p = 1;

    public InteractionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public InteractionPresenter(AppComponent appComponent, InteractionAdapter interactionAdapter) {
        this(appComponent);
        this.interactionAdapter = interactionAdapter;
    }

    /**
     * dropDown true means pull-to-refresh: the page resets to 1 and the adapter's list is
     * replaced; false appends the next page. objs[0] must hold the id as a String, or the cast
     * fails before any request is made.
     */
    public void godFollow(Message msg, boolean dropDown) {
        if (dropDown) {
            p = 1;
        }
        String id = (String) msg.objs[0];
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        // The user's stored mobile fills both of the last two arguments. The first subscribeOn
        // puts the request on io; the later subscribeOn(mainThread) decides where doOnSubscribe
        // runs, so showLoading is called on the main thread; observeOn brings results and
        // doFinally back to it.
        Observable<GodInfo> observable = mModel
                .godFollow(p, id, mobile, mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the presenter so it can be disposed together
                    // with it.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // The message is recycled only here, once the stream ends either way, which is
                    // why the callbacks deliver it with the unrecycle variant.
                    msg.recycle();
                });
        observable.subscribe(new ErrorHandleSubscriber<GodInfo>(mErrorHandler) {
            @Override
            public void onNext(GodInfo obj) {
                // Only a refresh notifies the view, with code 0 and the whole result; a load-more
                // just appends to the adapter.
                if (dropDown) {
                    interactionAdapter.setNewData(obj.getData());
                    msg.what = 0;
                    msg.obj = obj;
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    interactionAdapter.addData(obj.getData());
                }
                // A page shorter than pageSize is taken as the last one. Example: pageSize 10, a
                // refresh returns 10 items, so loadMoreComplete runs and p becomes 2; the next
                // load-more returns 4, which are appended, loadMoreEnd(false) is called and p
                // becomes 3.
                if (obj.getData().size() < obj.getPage().getPageSize()) {
                    interactionAdapter.loadMoreEnd(dropDown);
                } else {
                    interactionAdapter.loadMoreComplete();
                }
                p++;
            }


            @Override
            public void onError(Throwable t) {
                // Code 1 tells the view the load failed; p is left unchanged.
                msg.what = 1;
                msg.handleMessageToTargetUnrecycle();
            }

        });
    }

    /**
     * Same flow as godFollow but calls the repository's godInfo, sharing p with it.
     */
    public void godInfo(Message msg, boolean dropDown) {
        if (dropDown) {
            p = 1;
        }
        String id = (String) msg.objs[0];
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        Observable<GodInfo> observable = mModel
                .godInfo(p, id, mobile, mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                });
        observable.subscribe(new ErrorHandleSubscriber<GodInfo>(mErrorHandler) {
            @Override
            public void onNext(GodInfo obj) {
                if (dropDown) {
                    interactionAdapter.setNewData(obj.getData());
                    msg.what = 0;
                    msg.obj = obj;
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    interactionAdapter.addData(obj.getData());
                }
                if (obj.getData().size() < obj.getPage().getPageSize()) {
                    interactionAdapter.loadMoreEnd(dropDown);
                } else {
                    interactionAdapter.loadMoreComplete();
                }
                p++;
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
        // Drops the references held by this presenter after the base teardown.
        this.mErrorHandler = null;
        this.interactionAdapter = null;
    }
}
