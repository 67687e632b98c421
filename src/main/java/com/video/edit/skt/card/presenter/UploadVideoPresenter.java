/*
 * Presenter that builds an UploadVideoRepository through the app's repository manager and keeps
 * the app's RxErrorHandler, but starts no requests of its own.
 */
package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.model.UploadVideoRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UploadVideoPresenter extends BasePresenter<UploadVideoRepository> {
    private RxErrorHandler mErrorHandler;

    public UploadVideoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UploadVideoRepository.class));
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
