/*
 * Stand-in for the MVPArt library: a repository, built by IRepositoryManager.createRepository.
 */
package me.jessyan.art.mvp;

public interface IModel {
    void onDestroy();
}
