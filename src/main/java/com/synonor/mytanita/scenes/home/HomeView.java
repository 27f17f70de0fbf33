/*
 * Exposes the older home screen to HomePresenter and its tabs; the default methods route tab
 * requests to refreshAll, openAddProfile and showLogoutPrompt, so the screen need only implement
 * those.
 */
package com.synonor.mytanita.scenes.home;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The older home screen as its presenter and its tabs see it. The tabs' requests that the screen
 * answers with what it already does are given here in those terms.
 */
public interface HomeView extends MvpView {

    void reloadProfile();

    void openAddProfile();

    void showPager();

    void forceLogout();

    void openAppTour();

    void refreshAll();

    void showUnsyncedDataWarning();

    void showSyncDialog();

    void refreshAfterSync();

    void showProfileLimitReached();

    void showLoading(boolean shouldShow);

    void showLogoutWarning();

    void showLogoutPrompt();

    void navigateToLogin();

    void refreshProfiles();

    /**
     * A tab changed data the other tabs show.
     */
    default void refreshHome() {
        refreshAll();
    }

    /**
     * Same result as refreshHome: both end in refreshAll unless the screen overrides them.
     */
    default void refreshTabs() {
        refreshAll();
    }

    /**
     * The profile tab found no current profile: the user adds one.
     */
    default void onNoProfileData() {
        openAddProfile();
    }

    /**
     * Log out from the profile tab: asked first.
     */
    default void onLogoutClicked() {
        showLogoutPrompt();
    }
}
