/*
 * Feeds a very long virtual pager with fragments for a fixed number of real banner items. Every
 * virtual position is folded to position % realCount, and each real index keeps a list of
 * fragments. getItem reuses the first fragment whose isUsable is true and otherwise creates and
 * appends another, so one index can own several fragments. Subclasses supply the item layout and
 * bindView, and BannerItemFragment inflates the layout and calls bindView with the real index.
 */
package com.pritedex.base.widget.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BannerFragmentPagerAdapter extends InfiniteFragmentPagerAdapter {
    private final int realCount;
    /**
     * Maps each real index to every fragment created for it; built lazily on the first getItem or
     * findUsableFragmentTag.
     */
    private Map<Integer, List<AbstractFragment>> fragmentMap;
    private List<AbstractFragment> fragments;

    public BannerFragmentPagerAdapter(@NonNull FragmentManager fm, int realCount) {
        super(fm);
        this.realCount = realCount;
    }

    private void init() {
        fragmentMap = new HashMap<>();
        fragments = new ArrayList<>();
        // One starting fragment per real index; realCount must be positive, since the modulo in
        // getItem and findUsableFragmentTag needs a non-zero divisor.
        for (int i = 0; i < realCount; i++) {
            fragments.add(getFragment(i));
        }
        for (int i = 0; i < realCount; i++) {
            List<AbstractFragment> list = new ArrayList<>();
            AbstractFragment fragment = fragments.get(i);
            list.add(fragment);
            fragmentMap.put(i, list);
        }
    }

    private AbstractFragment getFragment(int position) {
        BannerItemFragment imageFragment = new BannerItemFragment();
        imageFragment.setData(this, position);
        return imageFragment;
    }

    public abstract int getItemLayoutId();

    public abstract void bindView(View view, int position);

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The fragment returned may be reused, so it is given the new position; it rebinds only
        // when the position differs.
        Object item = super.instantiateItem(container, position);
        if (item instanceof BannerItemFragment) {
            ((BannerItemFragment) item).setData(this, position);
        }
        return item;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragmentMap == null || fragments == null) {
            init();
        }
        // Example: with realCount 3, virtual position 4998 gives real index 0.
        int currentPosition = position % getRealCount();
        List<AbstractFragment> fragments = fragmentMap.get(currentPosition);
        AbstractFragment fragment;
        if (fragments != null && fragments.size() > 0) {
            for (AbstractFragment item : fragments) {
                if (item.isUsable()) {
                    fragment = item;
                    return fragment;
                }
            }
        }
        // No usable fragment exists for this index, so a new one is appended to its list and the
        // old ones are kept.
        fragment = getFragment(currentPosition);
        if (fragments == null) fragments = new ArrayList<>();
        fragments.add(fragment);
        fragmentMap.put(currentPosition, fragments);
        return fragment;
    }

    @Override
    public int getRealCount() {
        return realCount;
    }

    @Override
    public void onPageSelected(int position, int realCount) {

    }

    @Override
    protected String findUsableFragmentTag(int position) {
        if (fragmentMap == null || fragments == null) {
            init();
        }
        int currentPosition = position % getRealCount();
        List<AbstractFragment> fragments = fragmentMap.get(currentPosition);
        AbstractFragment fragment = null;
        if (fragments != null && fragments.size() > 0) {
            for (AbstractFragment item : fragments) {
                if (item.isUsable()) {
                    fragment = item;
                    break;
                }
            }
        }
        if (fragment == null) {
            // Null when no existing fragment for the index is usable.
            return null;
        }
        return fragment.getTag();
    }

    public static class BannerItemFragment extends AbstractFragment {
        private View mView;
        private BannerFragmentPagerAdapter adapter;
        private int position;

        /**
         * Before the view exists the values are only stored and onCreateView does the binding;
         * afterwards bindView runs only when the position actually changes.
         */
        public void setData(BannerFragmentPagerAdapter adapter, int position) {
            if (mView == null) {
                this.position = position;
                this.adapter = adapter;
            } else if (this.position != position) {
                this.position = position;
                this.adapter = adapter;
                refreshData(position);
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Without an adapter, for example when the fragment was made without setData, no view
            // is created.
            if (adapter == null) {
                return null;
            }
            mView = inflater.inflate(adapter.getItemLayoutId(), container, false);
            refreshData(position);
            return mView;
        }

        @Override
        public void refreshData(int position) {
            if (position < 0) return;
            if (mView == null) return;
            if (adapter == null) return;
            // Folds the virtual position to the real index that bindView expects.
            int currentPosition = position % adapter.getRealCount();
            adapter.bindView(mView, currentPosition);
        }
    }
}
