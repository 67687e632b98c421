/*
 * Keeps the repository manager it is given but sends no requests; onDestroy has nothing to free.
 */
package com.video.edit.skt.card.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyCardRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCardRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
