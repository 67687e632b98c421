/*
 * Builds a PersonSetRepository from the component's repository manager and keeps the app's
 * RxErrorHandler; it adds nothing beyond construction and teardown.
 */
package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.model.PersonSetRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PersonSetPresenter extends BasePresenter<PersonSetRepository> {

    private RxErrorHandler mErrorHandler;

    public PersonSetPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PersonSetRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the error handler reference once the base class has torn down.
        this.mErrorHandler = null;
    }
}
