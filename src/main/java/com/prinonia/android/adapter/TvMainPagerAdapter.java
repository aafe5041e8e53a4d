/*
 * Supplies five TV tab fragments and their titles to a ViewPager. Each fragment is stored in an
 * insertion-ordered map keyed by its title string resource id. A position is resolved by turning
 * the key set into an array and indexing it, and the title comes from resolving that same id
 * through the application context. getTitlePosition does the reverse lookup, from a title id to a
 * tab index.
 */
package com.prinonia.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prinonia.android.R;
import com.prinonia.android.fragment.tv.AccountDetailsTvFragment;
import com.prinonia.android.fragment.tv.FeedbackTvFragment;
import com.prinonia.android.fragment.tv.RecommendedTvFragment;
import com.prinonia.android.fragment.tv.ServersTvFragment;
import com.prinonia.android.fragment.tv.SettingsTvFragment;
import com.brimerex.android.common.context.ApplicationContextHolder;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class TvMainPagerAdapter extends FragmentPagerAdapter {

    private Map<Integer, Fragment> fragmentsMap;

    public TvMainPagerAdapter(FragmentManager fm) {
        // Only the page being shown is moved to the resumed state; the other pages stay at most
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentsMap = new LinkedHashMap<>();
        // The order of these puts is the tab order: position 0 is recommended, 1 servers, 2
        // account, 3 settings and 4 feedback.
        fragmentsMap.put(R.string.tv_tab_recommended, new RecommendedTvFragment());
        fragmentsMap.put(R.string.tv_tab_servers, new ServersTvFragment());
        fragmentsMap.put(R.string.tv_tab_account, new AccountDetailsTvFragment());
        fragmentsMap.put(R.string.tv_tab_settings, new SettingsTvFragment());
        fragmentsMap.put(R.string.tv_tab_feedback, new FeedbackTvFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to getCount() - 1 throws ArrayIndexOutOfBoundsException.
        Object[] titles = fragmentsMap.keySet().toArray();
        return fragmentsMap.get(titles[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object[] titles = fragmentsMap.keySet().toArray();
        return getStringResource((Integer) titles[position]);
    }

    @Override
    public int getCount() {
        return fragmentsMap.values().size();
    }

    private String getStringResource(int id) {
        return ApplicationContextHolder.getString(id);
    }

    public int getTitlePosition(Integer titleResourceId) {
        // Example: the settings title id gives 3. An id that is not a key gives -1.
        return Arrays.asList(fragmentsMap.keySet().toArray()).indexOf(titleResourceId);
    }

}
