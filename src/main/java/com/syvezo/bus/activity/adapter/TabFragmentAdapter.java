/*
 * Pages a fixed list of fragments in a ViewPager. Pages are attached and detached through one
 * FragmentTransaction, which instantiateItem and destroyItem open lazily and finishUpdate commits.
 * Each fragment is tagged by container id and position, so a page added before is found in the
 * FragmentManager and reattached rather than added again. setPrimaryItem tracks the front page and
 * switches menu visibility and the user-visible hint so that only that page is marked visible.
 */
package com.syvezo.bus.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabFragmentAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    /**
     * Open from the first instantiateItem or destroyItem of an update until finishUpdate; null
     * otherwise.
     */
    private FragmentTransaction currentTransaction = null;
    private Fragment currentPrimaryItem = null;

    private ArrayList<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public TabFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        this(fm);
        this.fragments = fragments;
    }

    /**
     * Example: container id 5 and item id 2 give "android:switcher:5:2". instantiateItem looks
     * fragments up by this tag.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Returns null when the list is null or empty; a position past the end still throws from the
     * list.
     */
    public Fragment getFragment(int position) {
        return (fragments != null && fragments.size() != 0) ? fragments.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        if (currentTransaction == null) {
            currentTransaction = this.fragmentManager.beginTransaction();
        }

        // Detach keeps the fragment and its tag in the manager, so a later instantiateItem can
        // reattach it instead of adding a new one.
        currentTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {

        if (currentTransaction != null) {
            // Allowing state loss lets paging commit after the activity has saved its state.
            // executePendingTransactions then applies the queued attach, add and detach calls
            // before this method returns.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = this.fragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = this.fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            fragment = getFragment(position);
            currentTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // Pages loaded beside the front one start with their menu hidden and not user-visible;
        // setPrimaryItem turns these on when the page comes to the front.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only on a change, so repeated calls for the same page do nothing.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

}
