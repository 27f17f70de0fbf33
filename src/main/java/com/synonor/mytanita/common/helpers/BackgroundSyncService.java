/*
 * Runs a data sync as a foreground service. Each handled intent builds a queue of sync steps, and
 * each step calls one SyncApi method with a task object that reports back through a shared
 * StepCallback. That callback either empties the queue or moves on, so steps run one after another
 * in queue order. An empty queue ends the sync with a finish broadcast. The static syncRunning
 * flag is set when a sync starts and cleared in finishSync, and intents that arrive while it is
 * set are ignored.
 */
package com.synonor.mytanita.common.helpers;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.synonor.mytanita.R;
import com.synonor.mytanita.api.listeners.ProgressListener;

import java.util.LinkedList;
import java.util.Queue;

public class BackgroundSyncService extends IntentService implements ProgressListener {

    private SyncApi api;

    /**
     * Static, so it is shared by every instance of the service and can be read without one through
     * getSyncRunning.
     */
    private static boolean syncRunning;

    /**
     * Both flags are reset for each handled intent, then set by the operation switch before
     * startSync reads them to decide which steps to queue.
     */
    private boolean cancelled = false;
    private boolean skipOptional = false;

    /**
     * Sent as STATUS_INFO in the finish broadcast; when it is null at the end, the sync counts as
     * successful and the last sync time is stored.
     */
    String error;

    /**
     * Rebuilt at each startSync; runNextTask consumes it from the head, one task at a time.
     */
    private Queue<SyncTask> tasks;

    public BackgroundSyncService() {
        super("BackgroundSyncService");

    }

    @Override
    public void onCreate() {
        super.onCreate();

        String NOTIFICATION_CHANNEL_ID;

        // Notification channels exist only from Android O, so the channel is created only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NOTIFICATION_CHANNEL_ID = createNotificationChannel2();
        } else {
            NOTIFICATION_CHANNEL_ID = "";
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID );

        // Priority -2 is the minimum notification priority, matching the channel's IMPORTANCE_NONE
        // on newer versions.
        Notification notification = builder.setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(-2)
                .setCategory("service")
                .build();

        // Putting the service in the foreground with this notification lets the sync keep running
        // while the app is not visible.
        startForeground(101, notification);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A null intent or a sync already in progress ends the call before any state is touched.
        if (syncRunning || intent == null) {
            return;
        }

        // An intent without the "status" extra behaves as OPERATION_NORMAL and queues all 14
        // steps.
        int operation = intent.getIntExtra("status", OPERATION_NORMAL);
        api = new ActivityHelper(this);
        cancelled = false;
        skipOptional = false;

        // OPERATION_SYNC_ONLY queues the user step plus the 8 data steps (9 in all).
        // OPERATION_CANCEL_PARTIAL queues the user step plus the 5 optional steps (6 in all). Only
        // OPERATION_CANCEL_PARTIAL registers this service as the progress listener.
        switch (operation) {
            case OPERATION_SYNC_ONLY:
                skipOptional = true;
                break;
            case OPERATION_CANCEL_PARTIAL:
                cancelled = true;
                api.setProgressListener(this);
                break;
        }

        startSync();
    }

    // region Constants

    private interface SyncTask {
        void start();
    }

    interface StepCallback {
        void onStepDone(String error, boolean shouldContinue);
    }

    public static final String PROGRESS_BROADCAST = "com.synonor.mytanita.SYNC_PROGRESS";
    public static final String PROGRESS_INFO = "com.synonor.mytanita.SYNC_PROGRESS_INFO";

    public static final String FINISH_BROADCAST = "com.synonor.mytanita.SYNC_FINISH";
    public static final String STATUS_INFO = "com.synonor.mytanita.SYNC_STATUS";

    public static final int OPERATION_NORMAL = 1;
    public static final int OPERATION_CANCEL_PARTIAL = 2;
    public static final int OPERATION_SYNC_ONLY = 3;

    private static final String LOG_TAG = "BackgroundSyncService";

    // endregion

    // region Getters

    public static boolean getSyncRunning() {
        return syncRunning;
    }

    // endregion

    // region Sync tasks flow
    private void startSync() {
        syncRunning = true;

        logMessage("Sync started");

        // Shared by every step; the lambda's error argument is not stored, and the only effect of
        // shouldContinue is whether the rest of the queue is dropped.
        StepCallback callback = (error, shouldContinue) -> {
            if (!shouldContinue) {
                // Clearing the queue makes the following runNextTask find nothing and go straight
                // to finishSync.
                this.tasks.clear();
            }

            this.runNextTask();
        };

        this.tasks = new LinkedList<>();
        // The user step is always first, whichever operation was requested.
        this.tasks.add(this.createUserTask(callback));

        if (!cancelled) {
            this.tasks.add(this.createSettingsTask(callback));
            this.tasks.add(this.createHistoryTask(callback));
            this.tasks.add(this.createAchievementsTask(callback));
            this.tasks.add(this.createGroupsTask(callback));
            this.tasks.add(this.createGoalsTask(callback));
            this.tasks.add(this.createProfileTask(callback));
            this.tasks.add(this.createDevicesTask(callback));
            this.tasks.add(this.createMeasurementsTask(callback));
        }

        if (!skipOptional) {
            this.tasks.add(this.createUploadTask(callback));
            this.tasks.add(this.createPhotosTask(callback));
            this.tasks.add(this.createRefreshTask(callback));
            this.tasks.add(this.createTokenTask(callback));
            this.tasks.add(this.createStatsTask(callback));
        }

        // Starts the chain; every later step runs only when the previous one calls back.
        this.runNextTask();
    }

    private void runNextTask() {
        // poll returns null on an empty queue, which is the only path into finishSync.
        SyncTask task = this.tasks.poll();
        if (task != null) {
            task.start();
        } else {
            this.finishSync();
        }
    }

    private void finishSync() {
        Intent intent = new Intent(FINISH_BROADCAST).putExtra(STATUS_INFO, this.error);
        b.l.a.b.a(this).a(intent);

        // The last sync time is recorded only when no error is held.
        if (this.error == null) {
            this.api.setLastSyncTime(System.currentTimeMillis());

            this.logMessage("Sync finished");
        } else {
            this.logMessage("Sync finished with error: " + this.error);
        }

        // Cleared after the broadcast and logging, so a new intent is accepted only once this sync
        // has fully finished.
        syncRunning = false;
    }

    // endregion

    // region Individual sync tasks

    private SyncTask createUserTask(StepCallback callback) {
        // Each factory delays the API call until the task is polled, and hands the new task object
        // both this service and the shared callback.
        return () -> this.api.syncUser(new UserTask(this, callback));
    }

    private SyncTask createSettingsTask(StepCallback callback) {
        return () -> this.api.syncSettings(new SettingsTask(this, callback));
    }

    private SyncTask createHistoryTask(StepCallback callback) {
        return () -> this.api.syncHistory(new HistoryTask(this, callback));
    }

    private SyncTask createAchievementsTask(StepCallback callback) {
        return () -> this.api.syncAchievements(new AchievementsTask(this, callback));
    }

    private SyncTask createGroupsTask(StepCallback callback) {
        return () -> this.api.syncGroups(new GroupsTask(this, callback));
    }

    private SyncTask createGoalsTask(StepCallback callback) {
        return () -> this.api.syncGoals(new GoalsTask(this, callback));
    }

    private SyncTask createProfileTask(StepCallback callback) {
        return () -> this.api.syncProfile(new ProfileTask(this, callback));
    }

    private SyncTask createDevicesTask(StepCallback callback) {
        return () -> this.api.syncDevices(new DevicesTask(this, callback));
    }

    private SyncTask createMeasurementsTask(StepCallback callback) {
        return () -> this.api.syncMeasurements(new MeasurementsTask(this, callback));
    }

    private SyncTask createUploadTask(StepCallback callback) {
        return () -> this.api.uploadData(new UploadTask(this, callback));
    }

    private SyncTask createPhotosTask(StepCallback callback) {
        return () -> this.api.syncPhotos(new PhotosTask(this, callback));
    }

    private SyncTask createRefreshTask(StepCallback callback) {
        return () -> this.api.refreshData(new RefreshTask(this, callback));
    }

    private SyncTask createTokenTask(StepCallback callback) {
        return () -> this.api.syncToken(new TokenTask(this, callback));
    }

    private SyncTask createStatsTask(StepCallback callback) {
        return () -> this.api.syncStats(new StatsTask(this, callback));
    }

    // endregion

    // region Utils

    @NonNull
    @TargetApi(Build.VERSION_CODES.O)
    private String createNotificationChannel2() {
        String NOTIFICATION_CHANNEL_ID = "sync_service";
        String channelName = "BackgroundSyncService";

        // IMPORTANCE_NONE keeps the channel's foreground notification as unobtrusive as possible.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        return NOTIFICATION_CHANNEL_ID;
    }

    // endregion

    // region SYNC LOG

    private void logMessage(String message) {
        Log.e(LOG_TAG, message);
    }

    @Override
    public void broadcastProgress(float progress) {
        // The cast truncates, so a progress of 42.9 is broadcast as 42.
        Intent intent = new Intent(PROGRESS_BROADCAST).putExtra(PROGRESS_INFO, (int)progress);
        b.l.a.b.a(this).a(intent);
    }

    // endregion
}
