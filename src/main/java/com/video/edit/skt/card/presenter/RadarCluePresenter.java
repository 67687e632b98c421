/*
 * Drives a paged clue list in the adapter passed to the constructor, plus two per-user actions:
 * toggling a block with doneLook and doneGod. Every request runs on the io scheduler, retries up
 * to twice two seconds apart, and shows loading on the main thread. Results reach the view as
 * message codes: 0 for a refresh result, 1 for a failed request, 11 for unusable page data, 2 for
 * a toggled block and 3 for a successful doneGod. Only radarCluePull uses the page counter p.
 */
package com.video.edit.skt.card.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.video.edit.skt.card.Constant;
import com.video.edit.skt.card.adapter.RadarClueAdapter;
import com.video.edit.skt.card.entity.CurJson;
import com.video.edit.skt.card.entity.RadarClue;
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
 * 雷达线索
 */
public class RadarCluePresenter extends BasePresenter<CommonRepository> {

    private RxErrorHandler mErrorHandler;

    private RadarClueAdapter radarClueAdapter;

    /**
     * Page to fetch next; reset to 1 on refresh and incremented only after a page is fully applied
     * to the adapter.
     */
    private int p = 1;

    public RadarCluePresenter(AppComponent appComponent, RadarClueAdapter radarClueAdapter) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.radarClueAdapter = radarClueAdapter;
    }

    /**
     * Unlike the other requests, the message carries mobile at objs[0] and id at objs[1], and
     * the stored user's mobile is not read.
     */
    public void radarCluePull(Message msg, boolean dropDown) {
        if (dropDown) {
            p = 1;
        }
        String mobile = (String) msg.objs[0];
        String id = (String) msg.objs[1];
        Observable<RadarClue> observable = mModel
                .radarClue(p, mobile, id)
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
        observable.subscribe(new ErrorHandleSubscriber<RadarClue>(mErrorHandler) {
            @Override
            public void onNext(RadarClue obj) {
                // If anything in this block throws, for example on a missing page object, p++ is
                // skipped, so the next load asks for the same page again.
                try {
                    if (dropDown) {
                        radarClueAdapter.setNewData(obj.getData());
                        msg.what = 0;
                        msg.obj = obj;
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        radarClueAdapter.addData(obj.getData());
                    }
                    // A short page means no more data. With pageSize 20 and 7 items returned,
                    // loadMoreEnd(dropDown) is called; exactly 20 items keeps load-more open
                    // through loadMoreComplete.
                    if (obj.getData().size() < obj.getPage().getPageSize()) {
                        radarClueAdapter.loadMoreEnd(dropDown);
                    } else {
                        radarClueAdapter.loadMoreComplete();
                    }
                    p++;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 11;//mMessageHandler信息数据有误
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


    /**
     * 屏蔽
     */
    public void doneLook(Message msg) {
        // objs[0] is the target id and objs[1] a boxed int look; look 1 blocks the user and any
        // other value unblocks.
        String id = (String) msg.objs[0];
        int look = (int) msg.objs[1];
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        Observable<CurJson> observable = mModel
                .doneLook(id, look, mobile, mobile)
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
        observable.subscribe(new ErrorHandleSubscriber<CurJson>(mErrorHandler) {
            @Override
            public void onNext(CurJson obj) {
                // Status 1 sends code 2 first and then shows a toast matching look: a blocked
                // notice for 1, otherwise an unblock notice saying interaction messages will
                // arrive on the radar again. Any other status shows only the server's info text.
                if (obj.getStatus() == 1) {
                    msg.what = 2;
                    msg.handleMessageToTargetUnrecycle();

                    if (look == 1) {
                        ToastUtils.showShort("该用户已经屏蔽");
                    } else {
                        ToastUtils.showShort("该用户已经取消屏蔽，可在雷达上收到互动消息");
                    }
                } else {
                    ToastUtils.showShort(obj.getInfo());
                }
            }
        });
    }


    /**
     * Sends doneGod for the id in objs[0], with the stored user's mobile in both trailing
     * arguments. Status 1 reports code 3; otherwise the server's info is shown as a toast.
     */
    public void doneGod(Message msg) {
        String id = (String) msg.objs[0];
        String mobile = KvUserInfo.INSTANCE.getUserInfo().getMobile();
        Observable<CurJson> observable = mModel
                .doneGod(id, mobile, mobile)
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
                    // Recycled once, after the stream ends, so every callback uses the unrecycle
                    // delivery.
                    msg.recycle();
                });
        observable.subscribe(new ErrorHandleSubscriber<CurJson>(mErrorHandler) {
            @Override
            public void onNext(CurJson obj) {
                if (obj.getStatus() == 1) {
                    msg.what = 3;
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    ToastUtils.showShort(obj.getInfo());
                }
            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        // Releases the adapter and error handler after the base teardown.
        this.radarClueAdapter = null;
    }
}
