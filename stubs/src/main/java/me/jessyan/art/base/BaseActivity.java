/*
 * Stand-in for the MVPArt library: base activity of the card screens. onCreate sets the layout
 * from initView, takes the presenter from obtainPresenter, then calls initData. A subclass with
 * @Subscribe methods is registered with EventBus while it lives. addFirstView covers the screen
 * with the app's own loading placeholder (me.jessyan.art.base.EmptyViewUtils) until
 * removeFirstView.
 */
package me.jessyan.art.base;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import me.jessyan.art.mvp.IPresenter;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();
    protected P mPresenter;
    /** The app's EmptyViewUtils, reached by name so that the stand-ins build on their own. */
    private Object mFirstView;

    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract P obtainPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
        }
        mPresenter = obtainPresenter();
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void addFirstView() {
        try {
            if (mFirstView == null) {
                Class<?> c = Class.forName("me.jessyan.art.base.EmptyViewUtils");
                mFirstView = c.getDeclaredConstructor().newInstance();
                c.getField("viewGroup").set(mFirstView, (ViewGroup) findViewById(android.R.id.content));
            }
            mFirstView.getClass().getMethod("addView").invoke(mFirstView);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "addFirstView", e);
        }
    }

    public void removeFirstView() {
        if (mFirstView == null) return;
        try {
            mFirstView.getClass().getMethod("removeView").invoke(mFirstView);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "removeFirstView", e);
        }
    }

    public boolean isAddFirstView() {
        if (mFirstView == null) return false;
        try {
            return mFirstView.getClass().getField("isAdd").getBoolean(mFirstView);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    static boolean hasSubscriber(Class<?> c) {
        for (; c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }
}
