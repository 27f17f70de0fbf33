/*
 * Shows the current profile's measurements in a tabbed list and acts as the view for a presenter.
 * The presenter loads the data and calls back showList, showMeasurements, showEmptyState or
 * setTabsVisible, while the fragment passes row taps, popup actions and tab changes to it. Loading
 * runs on every resume and on each tab change. A row tap opens the details screen for a result,
 * and a HomeView is asked to refresh when that screen returns result code 10. The HomeView is
 * passed to newInstance or taken from the host activity.
 */
package com.synonor.mytanita.scenes.home.measurementlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.listeners.ItemClickListener;
import com.synonor.mytanita.base.mvp.MvpFragment;
import com.synonor.mytanita.common.helpers.RecyclerViewUtils;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.scenes.deviceselect.DeviceSelectActivity;
import com.synonor.mytanita.scenes.home.HomeView;
import com.synonor.mytanita.scenes.home.measurementlist.adapters.MeasurementListAdapter;
import com.synonor.mytanita.scenes.measurementdetails.MeasurementDetailsActivity;

import java.util.List;

public class MeasurementListFragment extends MvpFragment<MeasurementListView, MeasurementListPresenter>
        implements MeasurementListView, ItemClickListener, TabLayout.OnTabSelectedListener {

    private MeasurementListAdapter adapter;

    /**
     * Assigned by the view-binding class to the empty-list layout; tapping it opens device
     * selection through onViewClicked.
     */
    View emptyListView;

    TabLayout tabsMeasurements;

    RelativeLayout llTabContainer;

    View shadowLine;

    RecyclerView rvMeasurementList;
    /**
     * Set by newInstance, or in onViewCreated from the host activity when that activity implements
     * HomeView; it can still be null, and reloadHome then records a Crashlytics report instead of
     * refreshing.
     */
    private HomeView homeView;

    /**
     * Needs rvMeasurementList to be bound already; the fragment registers itself as the adapter's
     * item-click listener.
     */
    private void setupAdapter() {
        adapter = new MeasurementListAdapter();
        adapter.setItemClickListener(this);
        RecyclerViewUtils.setAdapter(rvMeasurementList, adapter);
    }

    /**
     * Reloads this list through the presenter first and then refreshes the home screen, so both
     * show the same data.
     */
    final void reloadHome() {
        //reload current fragment and main one to show proper info
        presenter.loadMeasurements();
        if (homeView != null) {
            homeView.refreshHome();
        } else {
            Crashlytics.logException(new Exception("Home view is null"));
        }

    }

    /**
     * Skips loading while no presenter has been created yet.
     */
    public void loadMeasurements() {
        if (presenter != null) {
            presenter.loadMeasurements();
        }
    }

    @Override
    public void showMeasurements(List<Measurement> measurements) {
        adapter.setItems(measurements);
    }

    @Override
    public void showEmptyState() {
        rvMeasurementList.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    public void onViewClicked() {
        Intent intent = new Intent(getContext(), DeviceSelectActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens appear when the user returns.
        loadMeasurements();
    }

    @Override
    public void showList() {
        rvMeasurementList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    /**
     * The HomeView is kept only in a field, not in the arguments, so a fragment recreated by the
     * system gets it back in onViewCreated only if its activity implements HomeView.
     */
    public static MeasurementListFragment newInstance(final HomeView homeView) {
        MeasurementListFragment fragment = new MeasurementListFragment();
        fragment.homeView = homeView;
        return fragment;
    }

    @Override
    public void onItemClick(View view, final int pos) {
        // pos is the adapter position; the presenter looks it up in the list it last passed to
        // showMeasurements.
        presenter.openMeasurement(pos);
    }

    @Override
    public MeasurementListPresenter createPresenter() {
        return new MeasurementListPresenter(AppContainer.getActivityLifecycle());
    }

    @Override
    public void setTabsVisible(final boolean visible) {
        llTabContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        shadowLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_measurement_list;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (homeView == null && activity instanceof HomeView) {
            homeView = (HomeView) activity;
        }
        // The tab is restored before the listener is added, so this select() does not call
        // onTabSelected and trigger a second load. Tab positions must match the Tab enum ordinals:
        // 0 is the first tab and 1 the pro tab.
        tabsMeasurements.getTabAt(presenter.getSelectedTab().ordinal()).select();
        tabsMeasurements.addOnTabSelectedListener(this);
        setupAdapter();
    }

    @Override
    public void showDeleteConfirmation(final Measurement measurement) {
        DialogHelper.showTwoButtonDialog(getContext(),
                getString(R.string.manual_measurement_delete_measurement_confirmation),
                getString(R.string.alert_dialog_no),
                getString(R.string.alert_dialog_yes),
                new DeleteConfirmListener(this, measurement));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 selects the first Tab constant and 1 the pro one; any other position changes
        // nothing.
        switch (tab.getPosition()) {
            case 0:
                presenter.selectTab(MeasurementListPresenter.Tab.MY_SYNONOR);
                break;
            case 1:
                presenter.selectTab(MeasurementListPresenter.Tab.SYNONOR_PRO);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        //nothing here
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        //nothing here
    }

    @Override
    public void showPopupMenu(final View anchor, final int pos) {
        // The popup is offered only outside the pro tab, and a click on any of its items leads to
        // requestDelete for that row.
        if (!presenter.isProTab()) {
            PopupMenu popup = new PopupMenu(getContext(), anchor);
            popup.setOnMenuItemClickListener(item -> {
                presenter.requestDelete(pos);
                return true;
            });
            popup.inflate(R.menu.menu_measurement_popup_actions);
            popup.show();
        }
    }

    @Override
    public void openDetails(final Measurement measurement) {
        Intent intent = new Intent(getContext(), MeasurementDetailsActivity.class);
        intent.putExtra("measurementId", measurement.getId());
        // onActivityResult checks request code 7 to recognise results coming back from this
        // screen.
        startActivityForResult(intent, 7);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10 from the details screen triggers the reload and the delete message;
        // every other result goes to the default handling.
        if (requestCode == 7 && resultCode == 10) {
            reloadHome();
            showMessage(getString(R.string.measurement_delete_info));
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
