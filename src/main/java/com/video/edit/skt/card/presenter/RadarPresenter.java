package com.video.edit.skt.card.presenter;

import com.video.edit.skt.card.model.RadarRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RadarPresenter extends BasePresenter<RadarRepository> {

    private RxErrorHandler mErrorHandler;

    public RadarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RadarRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
