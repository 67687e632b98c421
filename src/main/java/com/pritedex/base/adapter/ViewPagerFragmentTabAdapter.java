/*
 * Serves a caller-supplied fragment list to a ViewPager, with optional tab titles from either an
 * array or a list. Item ids come from each fragment's hashCode, and FragmentPagerAdapter uses them
 * to tag and find fragments. getItemPosition always returns POSITION_NONE, and destroyItem does
 * nothing, so fragments are never removed when paged away. On every data change the pager
 * re-queries each page and gets the same fragment instances back by tag.
 */
package com.pritedex.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerFragmentTabAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragmentList;
    private List<String> titleList;
    private String[] titles;

    public ViewPagerFragmentTabAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public ViewPagerFragmentTabAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    public ViewPagerFragmentTabAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A null list or an index past its end yields null; the pager asks only for positions
        // below getCount, which reads the same list.
        if (fragmentList != null && fragmentList.size() > position)
            return fragmentList.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (fragmentList != null && fragmentList.size() > position) {
            Fragment fragment = fragmentList.get(position);
            // The id follows the fragment instance rather than its position. Example: swapping two
            // fragments in the list swaps their ids, so each keeps its tag.
            return fragment.hashCode();
        }
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    // Fragments are kept alive instead of being destroyed
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // This makes notifyDataSetChanged rebuild every current page; the empty destroyItem and
        // id-based tags let instantiateItem reuse the existing fragments.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each constructor sets at most one title source, so the array and list never compete. A
        // position beyond the source, or no source at all, gives null.
        if (titles != null && titles.length > position)
            return titles[position];
        else if (titleList != null && titleList.size() > position)
            return titleList.get(position);
        return null;
    }
}
