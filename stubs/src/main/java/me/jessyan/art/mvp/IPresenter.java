/*
 * Stand-in for the MVPArt library: a presenter, created by the screen's obtainPresenter and
 * destroyed with the screen.
 */
package me.jessyan.art.mvp;

public interface IPresenter {
    void onDestroy();
}
