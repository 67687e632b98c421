/*
 * Presenter that builds a SalesCommissionRepository through the app's repository manager and keeps
 * the app's RxErrorHandler, but starts no requests of its own.
 */
package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.model.SalesCommissionRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SalesCommissionPresenter extends BasePresenter<SalesCommissionRepository> {
    private RxErrorHandler mErrorHandler;

    public SalesCommissionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SalesCommissionRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is cleared after the base cleanup, so a destroyed presenter no
        // longer holds it.
        this.mErrorHandler = null;
    }
}
