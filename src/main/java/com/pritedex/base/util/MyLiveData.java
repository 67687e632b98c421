/*
 * MutableLiveData whose setValue can be called from any thread: off the main thread it posts.
 */
package com.pritedex.base.util;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public class MyLiveData<T> extends MutableLiveData<T> {

    public MyLiveData() {
        super();
    }

    public MyLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}
