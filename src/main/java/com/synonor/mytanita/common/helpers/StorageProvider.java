/*
 * Gives the settings of the current AppContainer, as the SettingsStore interface.
 */
package com.synonor.mytanita.common.helpers;

/**
 * Gives the older screens their settings store.
 */
public final class StorageProvider {

    private StorageProvider() {
    }

    public static SettingsStore getSettingsStore() {
        // Goes through getInstance each time, so a changed application context gives the settings
        // of a new container.
        return AppContainer.getInstance().getSettings();
    }
}
