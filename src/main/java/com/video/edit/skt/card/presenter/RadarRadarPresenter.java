/*
 * Loads the radar list for a group, page by page, into the adapter given at construction, and
 * fetches detail for one entry by id. Both requests retry with the app's retry constants and
 * show loading on the main thread. They report through message codes: 0 with the result after a
 * refresh, 1 on a failed request or unusable page, 2 with the detail object. radarPull keeps its
 * place in p between calls.
 */
package com.video.edit.skt.card.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.adapter.RadarRadarAdapter;
import com.video.edit.skt.card.entity.Radar;
import com.video.edit.skt.card.entity.RadarDesinfo;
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
 * 雷达雷达
 */
public class RadarRadarPresenter extends BasePresenter<CommonRepository> {

    private RxErrorHandler mErrorHandler;

    private RadarRadarAdapter radarRadarAdapter;

    /**
     * Next page for radarPull; 1 after a refresh, advanced only when a page has been applied.
     */
    private int p = 1;

    Context context;

    public RadarRadarPresenter(AppComponent appComponent,
                               RadarRadarAdapter radarRadarAdapter) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        // Holds the application context taken from the component.
        this.context = appComponent.application();
        this.radarRadarAdapter = radarRadarAdapter;
    }


    /**
     * objs[0] must be the id String. Status 1 sends code 2 with the RadarDesinfo; any other
     * status shows the server's info as a toast and sends nothing.
     */
    public void radarDesinfo(Message msg) {
        String id = (String) msg.objs[0];
        Observable<RadarDesinfo> observable = mModel
                .radarDesinfo(id)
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
        observable.subscribe(new ErrorHandleSubscriber<RadarDesinfo>(mErrorHandler) {
            @Override
            public void onNext(RadarDesinfo obj) {
                if (obj.getStatus() == 1) {
                    msg.what = 2;
                    msg.obj = obj;
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    ToastUtils.showShort(obj.getInfo());
                }
            }

        });
    }


    /**
     * groupId is sent as is, with the stored user's mobile in both trailing arguments. dropDown
     * true restarts at page 1 and replaces the list; false appends.
     */
    public void radarPull(Message msg, boolean dropDown, String groupId) {
        if (dropDown) {
            p = 1;
        }
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        Observable<Radar> observable = mModel
                .radar(p, groupId, mobile, mobile)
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
                    // The message is recycled only when the stream ends, after any delivery to the
                    // target.
                    msg.recycle();
                });
        observable.subscribe(new ErrorHandleSubscriber<Radar>(mErrorHandler) {
            @Override
            public void onNext(Radar obj) {
                // An exception thrown while applying the page is reported with the same code 1 as
                // a network failure, and p is left as it was.
                try {
                    if (dropDown) {
                        radarRadarAdapter.setNewData(obj.getData());
                        msg.what = 0;
                        msg.obj = obj;
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        radarRadarAdapter.addData(obj.getData());
                    }
                    // Example: pageSize 15, a refresh gets 15 items, loadMoreComplete runs and p
                    // becomes 2; the next pull gets 0 items, nothing is added, loadMoreEnd(false)
                    // ends paging and p becomes 3.
                    if (obj.getData().size() < obj.getPage().getPageSize()) {
                        radarRadarAdapter.loadMoreEnd(dropDown);
                    } else {
                        radarRadarAdapter.loadMoreComplete();
                    }
                    p++;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 1;
                    msg.handleMessageToTargetUnrecycle();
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
        // Drops the adapter and error handler references after the base teardown.
        this.radarRadarAdapter = null;
    }
}
