/*
 * Presenter that creates the essential info repository from the app component and keeps the shared
 * Rx error handler. It defines no requests, and when destroyed it runs the base cleanup before
 * dropping the handler.
 */
package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.response.EssentialInfoRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 *---必备资料Presenter
 * ================================================
 */

public class EssentialInfoPresenter extends BasePresenter<EssentialInfoRepository> {
    private RxErrorHandler mErrorHandler;


    public EssentialInfoPresenter(AppComponent appComponent){
        super(appComponent.repositoryManager().createRepository(EssentialInfoRepository.class));
        this.mErrorHandler=appComponent.rxErrorHandler();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler=null;
    }
}
