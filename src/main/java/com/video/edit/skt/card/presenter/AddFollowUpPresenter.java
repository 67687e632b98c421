/*
 * Presenter that only builds a follow-up repository from the app component and keeps the shared Rx
 * error handler. It issues no requests of its own and releases the handler when it is destroyed.
 */
package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.model.AddFollowUpRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 *---添加回访Presenter
 * ================================================
 */
public class AddFollowUpPresenter extends BasePresenter<AddFollowUpRepository> {
    private RxErrorHandler mErrorHandler;


    public AddFollowUpPresenter(AppComponent appComponent){
        // The created repository is handed to the base presenter, which is where the other
        // presenters' mModel comes from.
        super(appComponent.repositoryManager().createRepository(AddFollowUpRepository.class));
        this.mErrorHandler=appComponent.rxErrorHandler();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler=null;
    }
}
