/*
 * Serves the main screen's pager from a public list that callers fill: the page count is the list
 * size and each position returns the fragment stored at that index. After changing the list, call
 * refreshFragments so the pager reads both again.
 */
package main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main screen, one fragment each, in list order.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void refreshFragments() {
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
