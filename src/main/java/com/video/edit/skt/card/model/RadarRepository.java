/*
 * Exposes one server call. Adgetposter fetches the CommonService interface from the repository
 * manager, forwards its single argument to AdgetposterSimple and returns that Observable
 * unchanged. onDestroy releases nothing.
 */
package com.video.edit.skt.card.model;

import com.video.edit.skt.card.CommonService;
import com.video.edit.skt.card.response.AdgetposterResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RadarRepository implements IModel {
    private IRepositoryManager mManager;

    public RadarRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }


    public Observable<AdgetposterResponse> Adgetposter(String token) {
        return mManager.createRetrofitService(CommonService.class)
                .AdgetposterSimple(token);
    }

    @Override
    public void onDestroy() {

    }

}
