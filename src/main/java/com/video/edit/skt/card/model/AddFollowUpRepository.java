/*
 * Keeps the repository manager it is given but sends no requests, so onDestroy has nothing to
 * release.
 */
package com.video.edit.skt.card.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AddFollowUpRepository implements IModel {
    private IRepositoryManager mManager;

    public AddFollowUpRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
