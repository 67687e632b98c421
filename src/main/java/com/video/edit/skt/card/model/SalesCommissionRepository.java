/*
 * Holds the repository manager it is given but makes no requests, so onDestroy has nothing to
 * release.
 */
package com.video.edit.skt.card.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SalesCommissionRepository implements IModel {
    private IRepositoryManager mManager;

    public SalesCommissionRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
