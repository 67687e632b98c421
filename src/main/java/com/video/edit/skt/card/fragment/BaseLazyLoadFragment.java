/*
 * Fragment that does its work only once it is shown: the view comes from getLayoutId and is handed
 * to initView; the first time the fragment becomes visible to the user (resumed, not hidden, and
 * not an off-screen pager page) onFragmentFirst runs, and onFragmentVisble runs on that and every
 * later showing.
 */
package com.video.edit.skt.card.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseLazyLoadFragment extends Fragment {
    protected Context mContext;
    private boolean mViewCreated;
    private boolean mFirstDone;
    private boolean mShown;

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    /** Runs once, the first time the fragment is shown. */
    public void onFragmentFirst() {
    }

    /** Runs each time the fragment is shown. */
    public void onFragmentVisble() {
    }

    /** Runs each time the fragment stops being shown. */
    public void onFragmentInVisible() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShown) {
            mShown = false;
            onFragmentInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatch();
        } else if (mShown) {
            mShown = false;
            onFragmentInVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatch();
        } else if (mShown) {
            mShown = false;
            onFragmentInVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        mFirstDone = false;
        mShown = false;
    }

    private void dispatch() {
        if (!mViewCreated || !isResumed() || isHidden() || !getUserVisibleHint() || mShown) return;
        mShown = true;
        if (!mFirstDone) {
            mFirstDone = true;
            onFragmentFirst();
        }
        onFragmentVisble();
    }
}
