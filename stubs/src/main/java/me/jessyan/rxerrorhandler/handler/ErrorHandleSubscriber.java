/*
 * Stand-in for the RxErrorHandler library: an Observer whose subclasses handle onNext; an error
 * goes to the RxErrorHandler's listener.
 */
package me.jessyan.rxerrorhandler.handler;

import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        mHandler = rxErrorHandler;
    }

    /** Marked nullable here (Observer marks it non-null), so a Kotlin subclass may take T either way. */
    @Override
    public abstract void onNext(@Nullable T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        if (mHandler != null) {
            mHandler.handleError(t);
        }
    }
}
