/*
 * Creates all four pages up front and returns them from getItem by position. instantiateItem
 * overwrites the fields with the fragment FragmentPagerAdapter actually attaches. After recreation
 * that can be one the FragmentManager restored rather than the one built here, so the refresh
 * methods still reach the live pages. Refreshing skips pages not yet added.
 */
package com.synonor.mytanita.scenes.home.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synonor.mytanita.scenes.home.HomeView;
import com.synonor.mytanita.scenes.home.dashboard.ChartTabFragment;
import com.synonor.mytanita.scenes.home.measurementlist.MeasurementListFragment;
import com.synonor.mytanita.scenes.home.profile.ProfileDetailsFragment;
import com.synonor.mytanita.ui.fragments.more.MoreFragment;

/**
 * The four home tabs in the order of the tab layout: dashboard, measurements, profile and the
 * settings (the main MoreFragment). The pages live as long as the pager, so refreshing reloads
 * the ones that exist.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private ChartTabFragment dashboard;
    private MeasurementListFragment measurements;
    private ProfileDetailsFragment profile;
    private MoreFragment more;

    public HomePagerAdapter(FragmentManager fragmentManager, HomeView homeView) {
        // Only the visible page reaches the resumed state; the others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dashboard = ChartTabFragment.newInstance();
        // These two tabs get homeView so they can ask the home screen for refreshes, a new profile
        // or the logout.
        measurements = MeasurementListFragment.newInstance(homeView);
        profile = ProfileDetailsFragment.newInstance(homeView);
        more = new MoreFragment();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return dashboard;
            case 1:
                return measurements;
            case 2:
                return profile;
            default:
                // Position 3 and any other value give the settings page.
                return more;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // May differ from getItem's result when the FragmentManager already holds a fragment for
        // this position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                dashboard = (ChartTabFragment) fragment;
                break;
            case 1:
                measurements = (MeasurementListFragment) fragment;
                break;
            case 2:
                profile = (ProfileDetailsFragment) fragment;
                break;
            default:
                more = (MoreFragment) fragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases of getItem and instantiateItem.
        return 4;
    }

    public void refreshAllPages() {
        refreshMeasurements();
        refreshProfiles();
    }

    public void refreshMeasurements() {
        // isAdded skips pages the pager has not attached.
        if (dashboard.isAdded()) {
            dashboard.loadChartData();
        }
        if (measurements.isAdded()) {
            measurements.loadMeasurements();
        }
    }

    public void refreshProfiles() {
        if (profile.isAdded()) {
            profile.loadProfileData();
        }
    }

    /**
     * Also reloads the measurement list, since refreshMeasurements covers both.
     */
    public void selectDashboard() {
        refreshMeasurements();
    }

    public void selectMeasurement() {
        if (measurements.isAdded()) {
            measurements.loadMeasurements();
        }
    }

    public void selectProfile() {
        refreshProfiles();
    }

    public void selectMore() {
    }
}
