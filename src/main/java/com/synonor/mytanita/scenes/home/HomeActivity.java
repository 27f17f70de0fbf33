/*
 * Hosts the main tabbed screen and carries out what HomePresenter asks through HomeView. The
 * swipe-locked pager is built only when showPager runs setupPager, which also restores the saved
 * tab. A tab change retitles the toolbar, tells the pager adapter which page is active, moves the
 * pager and saves the position through the presenter. Child screens open with request codes 1, 2,
 * 6, 10, 11 and 12, and onActivityResult maps each successful code to refreshes and toasts; codes
 * it does not handle go to the base class.
 */
package com.synonor.mytanita.scenes.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.BuildConfig;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.helpers.AppSettings;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.Analytics;
import com.synonor.mytanita.common.helpers.DebugGestureHelper;
import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.common.helpers.SettingsStore;
import com.synonor.mytanita.common.helpers.StorageProvider;
import com.synonor.mytanita.common.views.LockableViewPager;
import com.synonor.mytanita.scenes.addprofile.AddUserProfileActivity;
import com.synonor.mytanita.scenes.deviceselect.DeviceSelectActivity;
import com.synonor.mytanita.scenes.home.adapters.HomePagerAdapter;
import com.synonor.mytanita.ui.fragments.more.apptour.AppTourActivity;
import com.synonor.mytanita.scenes.login.LoginActivity;
import com.synonor.mytanita.scenes.mtpsynchronization.MtpSynchronizationActivity;
import com.synonor.mytanita.scenes.privacypolicy.MtpPrivacyPolicyActivity;
import com.synonor.mytanita.scenes.registeruser.RegisterUserActivity;
import com.synonor.mytanita.scenes.targets.TargetsActivity;

import java.util.Date;

public class HomeActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView, TabLayout.OnTabSelectedListener {
    /**
     * Set by HomeActivity_ViewBinding and nulled on unbind; showLoading and setTabsEnabled check
     * their view for null before using it.
     */
    View loadingView;
    Toolbar toolbar;
    LockableViewPager mainPager;
    TabLayout tabLayout;

    /**
     * Created in setupPager. While it is null, refreshAll, refreshAfterSync and refreshProfiles
     * skip the page refresh but still ask the presenter for fresh data.
     */
    private HomePagerAdapter pagerAdapter;

    @Override protected int getLayoutId() {
        return R.layout.activity_home;
    }

    private void setupPager() {
        // The tab the user last left the screen on.
        int lastTab = presenter.getCurrentTab();

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), this);
        // An offscreen limit equal to the page count keeps every page alive: with n pages and a
        // limit of n, switching tabs never destroys a page.
        mainPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mainPager.setAdapter(pagerAdapter);
        // Swiping is locked, so the tab bar is the only way to change pages.
        mainPager.setSwipeLocked(true);

        // The listener is attached first, so selecting the restored tab moves the pager there.
        // Throws if the saved tab index is not one of the existing tabs.
        tabLayout.addOnTabSelectedListener(this);
        // If the restored tab is already the selected one, TabLayout reports a reselect instead,
        // and onTabReselected does nothing.
        tabLayout.getTabAt(lastTab).select();
    }

    // Shown at most once a day (times in seconds) while data is not synced
    private void showSyncWarningIfNeeded() {
        AppSettings settings = AppContainer.getInstance().getSettings();
        SettingsStore settingsStore = StorageProvider.getSettingsStore();
        long lastWarningTime = settingsStore.getLastWarningTime();
        // Milliseconds divided by 1000 give seconds, which match the stored time and the
        // 86400-second day in the check below. For example, a warning dismissed at 1000 shows
        // again once now passes 87400.
        long now = new Date().getTime() / 1000;

        // Only the negative button stores the time. Choosing to register leaves the old time in
        // place, so while data is unsynced the warning can return on the next onResume.
        if (!settings.isDataSynced() && now - lastWarningTime > 86400) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("WARNING");
            builder.setMessage("A new version of the app will be soon released. Remember to sync your data before the new release will take place so not to lose any relevant information.");
            // Not cancelable, so the user must pick one of the two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton("Register Vantora Account", (dialogInterface, i) -> {
                // onActivityResult answers request code 6 with a refresh and a registration toast.
                startActivityForResult(new Intent(this, RegisterUserActivity.class), 6);
                dialogInterface.cancel();
            });
            builder.setNegativeButton("Understand", (dialogInterface, i) -> {
                settingsStore.setLastWarningTime(now);
                dialogInterface.cancel();
            });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    @Override public void reloadProfile() {
        presenter.loadProfile();
    }

    @Override public void openAddProfile() {
        Intent intent = new Intent(this, AddUserProfileActivity.class);
        intent.putExtra("add_profile", true);
        // On success, onActivityResult answers code 1 by refreshing profiles, synced data and all
        // pages.
        startActivityForResult(intent, 1);
    }

    @Override public void showPager() {
        setupPager();
    }

    @Override public void forceLogout() {
        Analytics.getInstance().track("Force logout");
        presenter.logout();
    }

    public void openTargets() {
        startActivityForResult(new Intent(this, TargetsActivity.class), 2);
    }

    public void openMtpSync() {
        startActivityForResult(new Intent(this, MtpSynchronizationActivity.class), 11);
        // Called right after startActivityForResult, so the fade applies to this transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override public void openAppTour() {
        Intent appTourIntent = new Intent(this, AppTourActivity.class);
        appTourIntent.putExtra("type", 0);
        appTourIntent.putExtra("setInstance", true);
        startActivityForResult(appTourIntent, 12);
    }

    public void refreshAll() {
        if(pagerAdapter != null) {
            pagerAdapter.refreshAllPages();
        }
        // Runs even before the pager exists, so presenter data is refreshed in every case.
        presenter.refreshData();
    }

    @Override public void showUnsyncedDataWarning() {
        Analytics.getInstance().track("Unsynced data warning shown");
        DialogHelper.showConfirm(this, getString(R.string.unsynced_data_warning),
                getString(R.string.unsynced_data_logout_warning), null,
                getString(R.string.alert_dialog_continue), new UnsyncedDataListener(this));
    }

    @Override protected void setTabsEnabled(boolean enabled) {
        if(this.tabLayout != null) {
            this.tabLayout.setEnabled(enabled);
        }
    }

    @Override public void showSyncDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_sync_mtp);
        AlertDialog alertDialog = builder.create();
        // The dialog is shown before the lookups because its content view is installed only when
        // it is shown; findViewById calls made earlier would return null.
        alertDialog.show();

        View getDataButton = alertDialog.findViewById(R.id.tvGetData);
        View shareDataButton = alertDialog.findViewById(R.id.tvShareData);
        View cancelButton = alertDialog.findViewById(R.id.tvCancel);

        getDataButton.setOnClickListener(view -> {
            alertDialog.dismiss();
            // Both data buttons go through the privacy policy screen, type 2 for getting and type
            // 3 for sharing; its OK result under code 10 then opens the MTP sync.
            openPrivacyPolicy(2);
        });

        shareDataButton.setOnClickListener(view -> {
            alertDialog.dismiss();
            openPrivacyPolicy(3);
        });

        cancelButton.setOnClickListener(view -> alertDialog.dismiss());
    }

    public void openPrivacyPolicy(int type) {
        Intent intent = new Intent(this, MtpPrivacyPolicyActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 10);
        overridePendingTransition(R.anim.bottom_in_fast, R.anim.mu_no_anim);
    }

    @Override public void refreshAfterSync() {
        if(pagerAdapter != null) {
            pagerAdapter.refreshMeasurements();
        }
        presenter.refreshData();
    }

    @Override public void showProfileLimitReached() {
        showToast(getString(R.string.profile_you_cant_add_more_profiles));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        resultHandled = false;
        if(resultCode == RESULT_OK) {
            // Only RESULT_OK reaches this switch, and codes without a case go to the base class.
            switch(requestCode) {
                case 10:
                    openMtpSync();
                    break;
                // Codes 8 and 5 are not started in this class but are still answered with a toast.
                case 8:
                    showToast(getString(R.string.feedback_message_sent));
                    break;
                case 1:
                    // Each of these three helpers ends with presenter.refreshData, so a successful
                    // code 1 requests a data refresh three times.
                    refreshProfiles();
                    refreshAfterSync();
                    refreshAll();
                    showToast(getString(R.string.profile_profile_successfully_added));
                    break;
                case 5:
                    showToast(getString(R.string.user_account_updated));
                    break;
                case 2:
                    refreshProfiles();
                    refreshAll();
                    showToast(getString(R.string.user_profile_targets_added));
                    break;
                case 12:
                    presenter.onAppTourFinished();
                    break;
                case 6:
                    refreshAll();
                    showToast(getString(R.string.profile_register_successfull));
                    break;
                case 11:
                    refreshAfterSync();
                    refreshAll();
                    showToast(getString(R.string.mtp_sync_success));
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } else if(resultCode == RESULT_CANCELED) {
            // A cancelled MTP sync, code 11, is reported as a failure; any other cancel goes to
            // the base class.
            if(requestCode == 11) {
                showMessage(getString(R.string.mtp_sync_failed), true);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);

        // Only in debug builds do toolbar taps and long presses go to DebugGestureHelper, whose
        // callback refreshes profiles and synced data.
        if (BuildConfig.DEBUG) {
            toolbar.setOnClickListener(v -> DebugGestureHelper.handle(this, 10, () -> {
                refreshProfiles();
                refreshAfterSync();
            }));

            toolbar.setOnLongClickListener(v -> {
                DebugGestureHelper.handle(this, 100, () -> {
                    refreshProfiles();
                    refreshAfterSync();
                });
                // Returning false leaves the long press unconsumed, so lifting the finger also
                // delivers a normal click to the listener set above.
                return false;
            });
        }

        // Started after the toolbar is installed as the action bar.
        presenter.init();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    public void onDotsMenuItemClicked(View anchor) {
        // findViewById for the menu action can return null, for example when the item sits in the
        // overflow; then no popup is shown.
        if(anchor != null) {
            PopupMenu popup = new PopupMenu(this, anchor);
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.tab_profile_popup_manage_profiles:
                        presenter.manageProfiles();
                        return true;
                    case R.id.tab_profile_popup_edit_targets:
                        openTargets();
                        return true;
                }
                // Every item reports itself handled, including items without a case.
                return true;
            });

            popup.inflate(R.menu.menu_profile_popup_actions);
            popup.show();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_plus:
                // Opened without a request code, so returning from device selection only triggers
                // onResume.
                Intent i = new Intent(this, DeviceSelectActivity.class);
                startActivity(i);
                return  true;
            case R.id.action_dots:
                onDotsMenuItemClicked(findViewById(R.id.action_dots));
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from child screens, so the once-a-day check
        // repeats each time.
        showSyncWarningIfNeeded();
    }

    @Override public HomePresenter createPresenter(ActivityLifecycle activityLifecycle, AppComponent appComponent) {
        // Unlike EditUserActivity, this presenter receives the AppComponent.
        return new HomePresenter(activityLifecycle, appComponent);
    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0 to 3 retitle the toolbar and tell the adapter which page is active; any
        // other position skips the switch but still moves the pager and saves the index.
        // pagerAdapter is non-null here because setupPager creates it before it adds this
        // listener.
        switch(tab.getPosition()) {
            case 0:
                toolbar.setTitle(R.string.tab_dashboard_title);
                pagerAdapter.selectDashboard();
                break;
            case 1:
                toolbar.setTitle(R.string.tab_measurement_title);
                pagerAdapter.selectMeasurement();
                break;
            case 2:
                toolbar.setTitle(R.string.tab_profile_title);
                pagerAdapter.selectProfile();
                break;
            case 3:
                toolbar.setTitle(R.string.tab_more_title);
                pagerAdapter.selectMore();
                break;
        }
        mainPager.setCurrentItem(tab.getPosition());
        presenter.refreshData();
        // Saving the index lets setupPager restore this tab next time.
        presenter.saveTab(tab.getPosition());
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override public void showLoading(boolean shouldShow) {
        if(loadingView != null) {
            loadingView.setVisibility(shouldShow? View.VISIBLE : View.GONE);
        }
    }

    @Override public void showLogoutWarning() {
        DialogHelper.showConfirm(this, getString(R.string.user_profile_logout_warning_title),
                getString(R.string.user_profile_logout_warning_subtitle),null,
                getString(R.string.alert_dialog_continue), new LogoutWarningListener(this));
    }

    @Override public void showLogoutPrompt() {
        DialogHelper.showConfirm(this, getString(R.string.user_profile_logout_prompt),
                getString(R.string.alert_dialog_no),
                getString(R.string.alert_dialog_yes), new LogoutPromptListener(this));
    }

    @Override public void navigateToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Login is started first, and then this screen is closed.
        closeScreen();
    }

    @Override public void refreshProfiles() {
        if(pagerAdapter != null) {
            pagerAdapter.refreshProfiles();
        }
        presenter.refreshData();
    }
}
