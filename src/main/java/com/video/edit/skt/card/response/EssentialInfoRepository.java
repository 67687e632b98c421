/*
 * Model of the card's basic-info screens. It keeps the repository manager it is given and sends no
 * requests of its own: those screens go through CommonRepository and CardbasicInfoUtils.
 */
package com.video.edit.skt.card.response;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EssentialInfoRepository implements IModel {
    private IRepositoryManager mManager;

    public EssentialInfoRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
