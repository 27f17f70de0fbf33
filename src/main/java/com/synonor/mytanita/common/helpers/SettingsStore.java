/*
 * Settings the older screens read and write, here only when the sync warning was last
 * acknowledged.
 */
package com.synonor.mytanita.common.helpers;

/**
 * Settings the older screens keep between runs.
 */
public interface SettingsStore {

    /**
     * When the sync warning was last acknowledged, in seconds; 0 if never.
     */
    long getLastWarningTime();

    /**
     * Takes the same seconds that getLastWarningTime returns.
     */
    void setLastWarningTime(long time);
}
