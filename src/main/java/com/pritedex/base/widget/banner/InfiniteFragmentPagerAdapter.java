/*
 * Fragment adapter for an infinite pager: pages are fragments from getItem, and a fragment no
 * longer on screen is reattached for a later position (found through findUsableFragmentTag)
 * instead of creating one fragment per virtual position. Transactions are committed in
 * finishUpdate.
 */
package com.pritedex.base.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * One FragmentTransaction collects every add, attach and detach of an update pass and is committed
 * in finishUpdate. Fragments are detached rather than removed, so they stay in the FragmentManager
 * under their tags for later reuse.
 */
public abstract class InfiniteFragmentPagerAdapter extends InfinitePagerAdapter {
    private final FragmentManager fm;
    private FragmentTransaction transaction;
    private Fragment primaryItem;
    private int tagIndex;

    public InfiniteFragmentPagerAdapter(@NonNull FragmentManager fm) {
        this.fm = fm;
    }

    @NonNull
    public abstract Fragment getItem(int position);

    /**
     * 可复用的Fragment的tag，没有时返回null
     */
    protected String findUsableFragmentTag(int position) {
        // The default finds nothing, so every position gets its fragment from getItem.
        return null;
    }

    private FragmentTransaction transaction() {
        // Started lazily and shared by all calls until finishUpdate commits it.
        if (transaction == null) transaction = fm.beginTransaction();
        return transaction;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String tag = findUsableFragmentTag(position);
        Fragment fragment = tag == null ? null : fm.findFragmentByTag(tag);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(position);
            // A fragment from getItem that the manager already holds is attached, because adding
            // the same fragment twice throws.
            if (fragment.isAdded()) {
                transaction().attach(fragment);
            } else {
                // Tags combine the container id with a running counter, so each added fragment
                // gets a distinct tag.
                transaction().add(container.getId(), fragment, "infinite:" + container.getId() + ":" + (tagIndex++));
            }
        }
        if (fragment != primaryItem) {
            // Only the primary page shows its options-menu items.
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        transaction().detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Moves menu visibility from the old primary fragment to the new one. Repeat calls for the
        // same page do nothing.
        if (fragment != primaryItem) {
            if (primaryItem != null) primaryItem.setMenuVisibility(false);
            fragment.setMenuVisibility(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Commits synchronously, so the fragments' views exist when the pager next calls
            // isViewFromObject. Committing this way also does not throw if state has already been
            // saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
