/*
 * Stores the injected repository manager and makes no service calls, so onDestroy has nothing to
 * release.
 */
package com.video.edit.skt.card.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PersonSetRepository implements IModel {
    private IRepositoryManager mManager;

    public PersonSetRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
