/*
 * Stand-in for the MVPArt library: the view side of a screen, which the presenters drive through
 * Message targets.
 */
package me.jessyan.art.mvp;

import androidx.annotation.NonNull;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void handleMessage(@NonNull Message message);
}
