/*
 * Keeps the current profile, re-read from the user manager on init, loadProfile and refreshData,
 * and a logoutWarned flag; Remember stores the chosen tab and whether the tour ended across runs.
 * Logout takes two passes: the first logout call shows a warning and returns, then the dialog's
 * confirm calls onLogoutWarningConfirmed, which sets the flag and calls logout again to finish.
 * getUser backs both the profile limit and the logout.
 */
package com.synonor.mytanita.scenes.home;

import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.common.helpers.ActivityHelper;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.User;
import com.synonor.mytanita.models.UserProfile;
import com.synonor.mytanita.repository.UserRepository;
import com.tumblr.remember.Remember;

import org.koin.java.KoinJavaComponent;

import java.util.List;

/**
 * The older home screen: its current profile, the tab it shows (kept between runs), the app tour
 * on the first start, adding profiles up to the account's limit and the logout with its warnings.
 */
public class HomePresenter extends AbstractPresenter<HomeView> {

    private static final String KEY_TAB = "older_home_tab";
    private static final String KEY_APP_TOUR = "older_app_tour_shown";
    // Profiles a user without an account (or an account without a limit) may have.
    private static final int DEFAULT_PROFILE_LIMIT = 4;

    private UserProfile profile;
    // Set once the user has seen the warning that fits the logout, so the next call logs out.
    private boolean logoutWarned;

    public HomePresenter(ActivityLifecycle dataManager, AppComponent appComponent) {
        super(dataManager, appComponent);
    }

    public int getCurrentTab() {
        // 0, the first tab, until a position has been saved.
        return Remember.getInt(KEY_TAB, 0);
    }

    public void saveTab(int position) {
        Remember.putInt(KEY_TAB, position);
    }

    /**
     * Without a current profile the user adds one first; otherwise the tabs show, and on the first
     * start the app tour.
     */
    public void init() {
        profile = dataManager.getUserManager().getCurrentProfile();
        ifViewAttached(view -> {
            // The pager always shows first; at most one of add-profile or the tour follows.
            view.showPager();
            if (profile == null) {
                view.openAddProfile();
            } else if (!Remember.getBoolean(KEY_APP_TOUR, false)) {
                view.openAppTour();
            }
        });
    }

    public void onAppTourFinished() {
        Remember.putBoolean(KEY_APP_TOUR, true);
    }

    public void loadProfile() {
        profile = dataManager.getUserManager().getCurrentProfile();
        ifViewAttached(view -> {
            if (profile == null) {
                view.openAddProfile();
            } else {
                view.refreshProfiles();
            }
        });
    }

    public void refreshData() {
        profile = dataManager.getUserManager().getCurrentProfile();
        ifViewAttached(view -> view.showLoading(false));
    }

    public void manageProfiles() {
        // Only profiles not marked deleted count toward the limit.
        List<UserProfile> profiles = dataManager.findAll(UserProfile.class, "deleted = ?", "0");
        User user = getUser();
        // E.g. no user or allowedProfiles 0 gives 4: four live profiles reach it, while three
        // still allow adding.
        int limit = user != null && user.getAllowedProfiles() > 0 ? user.getAllowedProfiles() : DEFAULT_PROFILE_LIMIT;
        ifViewAttached(view -> {
            if (profiles.size() >= limit) {
                view.showProfileLimitReached();
            } else {
                view.openAddProfile();
            }
        });
    }

    /**
     * The user went on past the warning: the logout goes on.
     */
    public void onLogoutWarningConfirmed() {
        logoutWarned = true;
        logout();
    }

    /**
     * A call warns first: without an account all data on this device goes, with one the
     * measurements not yet on the server go. Once the warning is confirmed it logs out: the
     * account's token is cleared and the session of the sign-in ends (without an account the data
     * is deleted), and the login screen follows.
     */
    public void logout() {
        User user = getUser();
        // A null or empty token counts as no account.
        boolean hasAccount = user != null && user.getToken() != null && !user.getToken().isEmpty();
        if (!logoutWarned) {
            if (!hasAccount) {
                ifViewAttached(HomeView::showLogoutWarning);
                return;
            }
            // Measurements not on the server and not deleted; with none, an account logs out
            // without any warning.
            if (!dataManager.findAll(Measurement.class, "synced_server = ? AND deleted = ?", "0", "0").isEmpty()) {
                ifViewAttached(HomeView::showUnsyncedDataWarning);
                return;
            }
        }
        // Reset so the next logout warns again.
        logoutWarned = false;
        if (hasAccount) {
            user.setToken(null);
            dataManager.update(user);
            // Every active profile is deactivated, not only the current one.
            for (UserProfile each : dataManager.findAll(UserProfile.class, "active = ?", "1")) {
                each.setActive(0);
                dataManager.update(each);
            }
            UserRepository repository = KoinJavaComponent.get(UserRepository.class);
            try {
                // await runs the suspending logoutUser and waits for it; an interrupt ends the
                // wait and restores the thread's interrupt flag, and the logout still goes on to
                // the login screen.
                ActivityHelper.await((scope, continuation) -> repository.logoutUser(false, continuation));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            dataManager.clear();
        }
        // Cleared so getUser does not reuse the profile of the ended session.
        profile = null;
        ifViewAttached(HomeView::navigateToLogin);
    }

    private User getUser() {
        UserProfile current = profile != null ? profile : dataManager.getUserManager().getCurrentProfile();
        // A profile with a userId of 0 or less falls through to the first user not marked deleted.
        if (current != null && current.getUserId() > 0) {
            return dataManager.findById(User.class, current.getUserId());
        }
        List<User> users = dataManager.findAll(User.class, "deleted = ?", "0");
        return users.isEmpty() ? null : users.get(0);
    }
}
