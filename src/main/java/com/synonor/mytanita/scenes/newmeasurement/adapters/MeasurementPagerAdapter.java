/*
 * getItem creates pages only when the pager needs them. instantiateItem records whatever fragment
 * sits at each position, including fragments the FragmentManager already holds, so refreshPage
 * reaches the live sync page. currentPage is just a stored number: the show and set methods change
 * it, and nothing in this adapter moves the pager.
 */
package com.synonor.mytanita.scenes.newmeasurement.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.scenes.newmeasurement.help.HelpFragment;
import com.synonor.mytanita.scenes.newmeasurement.manual.ManualMeasurementFragment;
import com.synonor.mytanita.scenes.newmeasurement.sync.SyncFragment;

/**
 * The three pages of a new measurement for one scale, in the order of the tabs: sync, manual
 * entry and the scale's help.
 */
public class MeasurementPagerAdapter extends FragmentPagerAdapter {

    private final StaticDevice device;
    /**
     * Each slot stays null until its position is instantiated, and the array's length fixes the
     * page count at 3.
     */
    private final Fragment[] pages = new Fragment[3];
    private int currentPage;

    public MeasurementPagerAdapter(FragmentManager fragmentManager, StaticDevice device) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.device = device;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SyncFragment.newInstance(device);
            case 1:
                return ManualMeasurementFragment.newInstance();
            // Every position other than 0 and 1 gets the help page.
            default:
                return HelpFragment.newInstance(device);
        }
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        // super returns the fragment the manager already holds for this position when there is
        // one, so the array points to the fragment actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    public void showFirstPage() {
        setCurrentPage(0);
    }

    public void showSecondPage() {
        setCurrentPage(1);
    }

    public void showThirdPage() {
        setCurrentPage(2);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * The sync page is told its scale again when it is shown.
     */
    public void refreshPage(int position) {
        // The instanceof test also covers a slot that is still null, so refreshing before the sync
        // page exists, or for any other position, does nothing.
        if (position == 0 && pages[0] instanceof SyncFragment) {
            ((SyncFragment) pages[0]).onDeviceSelected(device.getId());
        }
    }
}
