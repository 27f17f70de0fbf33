/*
 * Runs a new-measurement screen for one device, made of a swipe-locked pager of measurement pages
 * switched by tabs and a spinner for choosing a profile. onCreate reads the device id from the
 * launching intent, hands it to the presenter, asks it to load data and selects profile index 0.
 * The presenter answers through showDevice and showProfiles, which build the pager and spinner
 * adapters. After that, tab taps prepare the matching page in the pager adapter, move the pager
 * and record the tab in the presenter, while spinner picks update both the spinner adapter and the
 * presenter. onTabSelected and selectPage depend on pagerAdapter, so showDevice must have run
 * first.
 */
package com.synonor.mytanita.scenes.newmeasurement;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.adapters.BaseSpinnerAdapter;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.views.LockableViewPager;
import com.synonor.mytanita.scenes.newmeasurement.adapters.MeasurementPagerAdapter;

import java.util.List;

public class NewMeasurementActivity
        extends BaseMvpActivity<NewMeasurementView, NewMeasurementPresenter>
        implements NewMeasurementView
        , TabLayout.OnTabSelectedListener
        , AdapterView.OnItemSelectedListener {
    //---------------------------------------------------------------------------
    //region Fields
    //---------------------------------------------------------------------------
    LockableViewPager mainPager;
    /**
     * mainPager, spinnerProfile and tabLayout are package-visible so
     * NewMeasurementActivity_ViewBinding can assign them and set them back to null in unbind.
     */
    Spinner spinnerProfile;
    TabLayout tabLayout;

    /**
     * Stays null until showProfiles runs; onItemSelected dereferences it.
     */
    private BaseSpinnerAdapter profileAdapter;
    /**
     * Stays null until showDevice builds it; onTabSelected and selectPage both dereference it.
     */
    private MeasurementPagerAdapter pagerAdapter;


    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region TabLayout listener
    //---------------------------------------------------------------------------
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only tab positions 0, 1 and 2 call a page method on the adapter. Any other position
        // skips the adapter but still moves the pager and is recorded.
        switch (tab.getPosition()) {
            case 0:
                pagerAdapter.showFirstPage();
                break;
            case 1:
                pagerAdapter.showSecondPage();
                break;
            case 2:
                pagerAdapter.showThirdPage();
        }

        // The adapter is prepared before the pager moves. The presenter keeps the position so that
        // showDevice can select the same tab again later.
        mainPager.setCurrentItem(tab.getPosition());
        presenter.setSelectedTab(tab.getPosition());
    }

    /**
     * Unselecting a tab needs no action.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing, so the page is not prepared or refreshed again.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void selectPage(int position) {
        // Only the adapter's page state changes here; mainPager's current item is not moved by
        // this call.
        pagerAdapter.setCurrentPage(position);
        pagerAdapter.refreshPage(position);
    }

    public void goBack() {
        // Wired by the view binding to the back button click, so that button behaves like the
        // system back action.
        onBackPressed();
    }

    @Override
    protected void setTabsEnabled(boolean enable) {
        // tabLayout is null before binding and after the binding's unbind, so the guard skips the
        // call in those states.
        if (tabLayout != null)
            tabLayout.setEnabled(enable);
    }

    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region LifeCycle
    //---------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to device id 1 when the intent carries no "availableDeviceId" extra.
        int deviceId = getIntent().getIntExtra("availableDeviceId", 1);
        // Keeps pages up to four positions on either side of the current one alive, so switching
        // tabs does not tear down nearby page fragments.
        mainPager.setOffscreenPageLimit(4);
        // The id is handed to the presenter before loadData is called. Profile index 0 is then
        // chosen as the starting profile, before showProfiles moves the spinner to its own
        // default.
        presenter.setDeviceId(deviceId);
        presenter.loadData();
        presenter.selectProfile(0);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The adapter's selected position and the presenter's profile are updated together, so
        // both hold the same index.
        profileAdapter.setSelectedPosition(position);
        presenter.selectProfile(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public NewMeasurementPresenter createPresenter(ActivityLifecycle lifecycle, AppComponent appComponent) {
        // Builds the presenter from the lifecycle and component the base class supplies.
        return new NewMeasurementPresenter(lifecycle, appComponent);
    }
    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region NewMeasurementView
    //---------------------------------------------------------------------------
    @Override
    public void showDevice(StaticDevice staticDevice) {
        // Every call builds a new adapter on the activity's fragment manager and replaces any
        // earlier one.
        pagerAdapter = new MeasurementPagerAdapter(getSupportFragmentManager(), staticDevice);
        mainPager.setAdapter(pagerAdapter);
        // With swiping locked, the page changes only through tab selection or selectPage.
        mainPager.setSwipeLocked(true);

        // Restores the tab stored in the presenter. The index must exist in tabLayout, or getTabAt
        // returns null. The listener is added afterwards, so this select does not pass through
        // onTabSelected or move the pager.
        tabLayout.getTabAt(presenter.getSelectedTab()).select();
        tabLayout.addOnTabSelectedListener(NewMeasurementActivity.this);
    }

    @Override
    public void showProfiles(List<String> profiles, int defaultProfile) {
        // Builds the spinner adapter from the presenter's profile names in the PROFILE_PICKER
        // style.
        profileAdapter = new BaseSpinnerAdapter(this, BaseSpinnerAdapter.SpinnerType.PROFILE_PICKER, profiles, false);
        profileAdapter.setUseBoldTypeface(true);
        spinnerProfile.setAdapter(profileAdapter);
        // The listener is set before setSelection so the default profile can reach onItemSelected
        // and the presenter.
        spinnerProfile.setOnItemSelectedListener(this);
        spinnerProfile.setSelection(defaultProfile);
    }

    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region BasicActivity
    //---------------------------------------------------------------------------
    @Override
    protected int getLayoutId() {
        // The layout that contains mainPager, spinnerProfile, tabLayout and the back button.
        return R.layout.activity_new_measurement;
    }
    //endregion -----------------------------------------------------------------

}
