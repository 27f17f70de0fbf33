/*
 * Keeps one container per application context and gives the older screens their data access and
 * settings through it. Every static getter goes through getInstance, which reads the Context from
 * the running Koin graph. It rebuilds the container, with a new ActivityLifecycle and AppSettings,
 * whenever that Context is a different object. All the data-access getters return that same
 * ActivityLifecycle, and findById, findByServerId and getMeasurementEntryDao simply hand over to
 * it.
 */
package com.synonor.mytanita.common.helpers;

import android.content.Context;

import com.synonor.mytanita.models.BaseModel;

import org.koin.java.KoinJavaComponent;

/**
 * Service locator of the older version: one data access (ActivityLifecycle over the "mytanita"
 * database), reached under the names its callers use, and the settings. It is built on first use
 * for the application context of the running Koin graph, and anew when that context changes.
 */
public class AppContainer {

    /**
     * Shared by all callers and replaced only inside the synchronized getInstance.
     */
    private static AppContainer instance;

    private final Context context;
    private final ActivityLifecycle lifecycle;
    private final AppSettings settings;

    private AppContainer(Context context) {
        this.context = context;
        // Built once per context here, so the data access lives exactly as long as the container
        // does.
        this.lifecycle = new ActivityLifecycle(context);
        this.settings = new AppSettings();
    }

    public static synchronized AppContainer getInstance() {
        Context context = KoinJavaComponent.get(Context.class);
        // Compared by reference: a new Context object from Koin, even an equal one, drops the old
        // container together with its ActivityLifecycle and AppSettings.
        if (instance == null || instance.context != context) {
            instance = new AppContainer(context);
        }
        return instance;
    }

    public static ActivityLifecycle getActivityLifecycle() {
        return getInstance().lifecycle;
    }

    /**
     * This and the following getters only lead to getActivityLifecycle, so each caller gets the
     * same object whichever name it uses.
     */
    public static ActivityLifecycle getDatabase() {
        return getActivityLifecycle();
    }

    public static ActivityLifecycle getProvider() {
        return getActivityLifecycle();
    }

    public static ActivityLifecycle getDataManager() {
        return getActivityLifecycle();
    }

    public static ActivityLifecycle getRepository() {
        return getActivityLifecycle();
    }

    public static ActivityLifecycle getProfileRepository() {
        return getActivityLifecycle();
    }

    public AppSettings getSettings() {
        return settings;
    }

    /**
     * Hands over to the lifecycle; the id is the local one, while findByServerId takes the
     * server's int id.
     */
    public <T extends BaseModel> T findById(Class<T> type, long id) {
        return lifecycle.findById(type, id);
    }

    public <T extends BaseModel> T findByServerId(Class<T> type, int serverId) {
        return lifecycle.findByServerId(type, serverId);
    }

    public ActivityLifecycle.MeasurementEntryDao getMeasurementEntryDao() {
        return lifecycle.getMeasurementEntryDao();
    }
}
