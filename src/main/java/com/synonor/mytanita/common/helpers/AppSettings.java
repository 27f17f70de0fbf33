/*
 * Maps the older screens' settings onto the main PrefsStorage: sync state, the last sync warning
 * and acceptance of the MTP policy by type.
 */
package com.synonor.mytanita.common.helpers;

import com.synonor.mytanita.data.PrefsStorage;

/**
 * The older version's settings over the main PrefsStorage.
 */
public class AppSettings implements SettingsStore {

    /**
     * Each AppSettings makes its own PrefsStorage; AppContainer keeps one AppSettings per context.
     */
    private final PrefsStorage prefs = new PrefsStorage();

    /**
     * Whether the data has been synced with the account on the server (a full sync was done).
     */
    public boolean isDataSynced() {
        return prefs.getFullSyncDone();
    }

    @Override
    public long getLastWarningTime() {
        // Reads the same stored value that setLastWarningTime writes, so the SettingsStore
        // contract's seconds, with 0 for never, comes from the stored value.
        return prefs.getLastWarningTime();
    }

    @Override
    public void setLastWarningTime(long time) {
        prefs.setLastWarningTime(time);
    }

    /**
     * Whether the MTP data-sharing policy of this kind (the type its screen is opened with) is
     * accepted.
     */
    public boolean isPolicyAccepted(int type) {
        return prefs.isMtpPolicyAccepted(type);
    }

    /**
     * Stored under the type, so accepting one kind of policy leaves the other kinds as they were.
     */
    public void setPolicyAccepted(int type, boolean accepted) {
        prefs.setMtpPolicyAccepted(type, accepted);
    }
}
