/*
 * MutableLiveData whose setValue can be called from any thread: off the main thread it posts. An
 * observer only sees values set after it started observing, not the one already held.
 */
package com.pritedex.base.util;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MyLiveData<T> extends MutableLiveData<T> {
    private int version;

    public MyLiveData() {
        super();
    }

    public MyLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            version++;
            super.setValue(value);
        } else {
            postValue(value);
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int since = version;
        super.observe(owner, value -> {
            if (version > since) observer.onChanged(value);
        });
    }
}
