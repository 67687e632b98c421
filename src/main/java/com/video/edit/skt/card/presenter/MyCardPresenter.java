/*
 * Creates a MyCardRepository through the component's repository manager and keeps the app's
 * RxErrorHandler; beyond creation and teardown it defines no requests.
 */
package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.model.MyCardRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 个人名片
 */
public class MyCardPresenter extends BasePresenter<MyCardRepository> {

    private RxErrorHandler mErrorHandler;

    public MyCardPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyCardRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error handler reference after the base teardown.
        this.mErrorHandler = null;
    }
}
