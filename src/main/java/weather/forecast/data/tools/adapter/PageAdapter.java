/*
 * Supplies a view pager with pages from a list of BaseFragment given to the constructor; getCount
 * and getItem read that same list, so the pager shows pages in list order.
 */
package weather.forecast.data.tools.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import weather.forecast.data.tools.base.BaseFragment;

public class PageAdapter extends FragmentPagerAdapter {
    private ArrayList<String> titles;
    private ArrayList<BaseFragment> fragments;

    public PageAdapter(FragmentManager fm, ArrayList<BaseFragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;

        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when there is one per page; otherwise the default title from the
        // base adapter is returned.
        if (titles != null && titles.size() == fragments.size()) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
