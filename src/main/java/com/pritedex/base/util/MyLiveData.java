/*
 * MutableLiveData whose setValue can be called from any thread: off the main thread it posts. An
 * observer only sees values set after it started observing, not the one already held.
 */
package com.pritedex.base.util;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class MyLiveData<T> extends MutableLiveData<T> {
    /**
     * Counts main-thread sets; postValue later delivers through the overridden setValue on the
     * main thread, so posted values are counted too.
     */
    private int version;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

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
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        // Reusing one wrapper per observer keeps its original start version and lets LiveData see
        // the same object on repeat calls.
        Observer<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            int since = version;
            wrapper = value -> {
                // If version is 3 on subscribe, the value replayed at start is skipped, and the
                // next set, which makes it 4, is delivered.
                if (version > since) observer.onChanged(value);
            };
            wrappers.put(observer, wrapper);
        }
        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        // Covers a call made with a wrapper itself, which is the object LiveData holds.
        wrappers.values().remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }
}
