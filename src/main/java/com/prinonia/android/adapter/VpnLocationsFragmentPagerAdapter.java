/*
 * Supplies the two location tabs, recommended then all servers, and their titles to a ViewPager.
 * Fragments are keyed by title string resource id in an insertion-ordered map, so position 0 is
 * recommended and 1 is all servers. Titles are resolved from those ids through the application
 * context.
 */
package com.prinonia.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prinonia.android.R;
import com.prinonia.android.fragment.AllServersFragment;
import com.prinonia.android.fragment.RecommendedFragment;
import com.brimerex.android.common.context.ApplicationContextHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public class VpnLocationsFragmentPagerAdapter extends FragmentPagerAdapter {

    private Map<Integer, Fragment> fragmentsMap;

    public VpnLocationsFragmentPagerAdapter(FragmentManager fm) {
        // No behaviour flag is passed, so the default behaviour applies, in which page visibility
        // is reported through setUserVisibleHint.
        super(fm);
        fragmentsMap = new LinkedHashMap<>();
        fragmentsMap.put(R.string.vpn_locations_fragment_tab_recommended_title, new RecommendedFragment());
        fragmentsMap.put(R.string.vpn_locations_fragment_tab_all_title, new AllServersFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        Object[] titles = fragmentsMap.keySet().toArray();
        return fragmentsMap.get(titles[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object[] titles = fragmentsMap.keySet().toArray();
        return ApplicationContextHolder.getString((Integer) titles[position]);
    }

    @Override
    public int getCount() {
        // Always 2, since both fragments are added in the constructor and nothing else changes the
        // map.
        return fragmentsMap.values().size();
    }

}
