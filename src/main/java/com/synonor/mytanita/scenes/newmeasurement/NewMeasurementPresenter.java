/*
 * loadData resolves the id given to setDeviceId and reads the non-deleted profiles, sorted, into a
 * list that selectProfile indexes by position. loadData must therefore run first; before it, the
 * list is empty and selectProfile does nothing. setSelectedTab stores the tab and tells an
 * attached view to show that page.
 */
package com.synonor.mytanita.scenes.newmeasurement;

import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.models.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The scale chosen for a new measurement and the profile it is made for: the chosen profile
 * becomes the active one of the older database, which the pages then measure for.
 */
public class NewMeasurementPresenter extends AbstractPresenter<NewMeasurementView> {

    /**
     * This is 0 until setDeviceId is called. loadData replaces an unknown id with the id of the
     * scale it shows, so later reads match the screen.
     */
    private int deviceId;
    private int selectedTab;
    /**
     * The positions in this list are the positions of the names sent to the view.
     */
    private List<UserProfile> profiles = new ArrayList<>();

    public NewMeasurementPresenter(ActivityLifecycle dataManager, AppComponent appComponent) {
        super(dataManager, appComponent);
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        ifViewAttached(view -> view.selectPage(selectedTab));
    }

    /**
     * Shows the scale (the first supported one for an unknown id) and the profiles in their order,
     * the active one chosen.
     */
    public void loadData() {
        StaticDevice device = StaticDevice.Companion.getDeviceById(deviceId);
        StaticDevice shown = device != null ? device : StaticDevice.Companion.getSupportedDevicesAsList().get(0);
        deviceId = shown.getId();

        // This selects only rows whose deleted column is 0.
        profiles = dataManager.findAll(UserProfile.class, "deleted = ?", "0");
        // Profiles are sorted by ascending profileOrder: orders 3, 1, 2 end up as 1, 2, 3, and
        // that is the order of the names shown.
        profiles.sort((a, b) -> Integer.compare(a.getProfileOrder(), b.getProfileOrder()));
        List<String> names = new ArrayList<>();
        int active = 0;
        for (int i = 0; i < profiles.size(); i++) {
            names.add(profiles.get(i).getName());
            // With no active profile the default stays at position 0. With active flags 0, 1, 0 it
            // becomes 1.
            if (profiles.get(i).getActive() == 1 && active == 0) {
                active = i;
            }
        }
        // This copy never changes, so the lambda can capture it.
        int defaultProfile = active;
        ifViewAttached(view -> {
            view.showDevice(shown);
            view.showProfiles(names, defaultProfile);
        });
    }

    /**
     * Makes the profile at that position of the list the active one.
     */
    public void selectProfile(int position) {
        // An out-of-range position is ignored and no profile changes.
        if (position < 0 || position >= profiles.size()) {
            return;
        }
        for (int i = 0; i < profiles.size(); i++) {
            UserProfile profile = profiles.get(i);
            int active = i == position ? 1 : 0;
            // Only rows whose flag changes are written. Example: position 2 with flags 1, 0, 0
            // updates row 0 to 0 and row 2 to 1, and leaves row 1 untouched.
            if (profile.getActive() != active) {
                profile.setActive(active);
                dataManager.update(profile);
            }
        }
    }
}
