/*
 * The first attachView starts one background thread. That thread fetches every measurement from
 * time 0 up to a day ahead in a single blocking call, merges the created and updated lists, and
 * passes each record that is MTP and not deleted to store. store inserts the measurement first,
 * then each entry, then each entry's body parts, because every child takes the id its parent
 * received on insert. The result is posted to the main looper and delivered only if a view is
 * attached at that moment.
 */
package com.synonor.mytanita.scenes.mtpsynchronization;

import android.os.Handler;
import android.os.Looper;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.data.network.services.MeasurementService;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.model.domain.MeasurementWithEntryAndBodyParts;
import com.synonor.mytanita.model.responseModels.BaseGetResponse;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;
import com.synonor.mytanita.models.UserProfile;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Brings the MTP ("pro") measurements that the account's profiles got on the backend into the
 * older database, through the app's measurement service: each one not yet held (by server id), for
 * a profile held (by server id), with its entries and body-part values. The view is told once
 * whether the backend answered.
 */
public class MtpSynchronizationPresenter extends AbstractPresenter<MtpSynchronizationView> {

    /**
     * Posting through this handler makes finishWithResult run on the main thread, even though
     * synchronize runs on a worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This flag is never reset, so later attaches (for example after a view is recreated) start no
     * second sync, and a presenter syncs at most once.
     */
    private boolean started;

    public MtpSynchronizationPresenter(ActivityLifecycle dataManager, AppComponent appComponent) {
        super(dataManager, appComponent);
    }

    @Override
    public void attachView(MtpSynchronizationView view) {
        super.attachView(view);
        if (!started) {
            started = true;
            // runBlocking blocks its thread until the response arrives, so the work has to run off
            // the main thread.
            new Thread(this::synchronize, "mtp-sync").start();
        }
    }

    private void synchronize() {
        boolean result;
        try {
            MeasurementService service = KoinJavaComponent.get(MeasurementService.class);
            // The upper bound is now in seconds plus 86400 s. Example: 5,000,000 ms gives 5,000 s,
            // so to = 91,400. With a lower bound of 0 the whole history is requested.
            long to = System.currentTimeMillis() / 1000L + 86400L;
            // This waits for the suspend call on the current thread, and any exception it throws
            // reaches the catch below.
            BaseGetResponse<MeasurementWithEntryAndBodyParts> response = BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (scope, continuation) -> service.getMeasurements(0L, to, continuation));
            List<MeasurementWithEntryAndBodyParts> changes = new ArrayList<>();
            // A null list is skipped. A record that is in both lists is passed to store twice, but
            // the server-id check there skips the second pass.
            if (response.getCreated() != null) {
                changes.addAll(response.getCreated());
            }
            if (response.getUpdated() != null) {
                changes.addAll(response.getUpdated());
            }
            for (MeasurementWithEntryAndBodyParts measurement : changes) {
                // Records that are not MTP, or that are flagged deleted, are never stored.
                if (measurement.getMtp() == 1 && !measurement.getDeleted()) {
                    store(measurement);
                }
            }
            result = true;
        } catch (Exception e) {
            Crashlytics.logException(e);
            result = false;
        }
        // The result is copied into a variable that is never reassigned, so the lambda below can
        // capture it.
        boolean synced = result;
        // If no view is attached when this runs, the result is dropped.
        mainHandler.post(() -> ifViewAttached(view -> view.finishWithResult(synced)));
    }

    private void store(MeasurementWithEntryAndBodyParts remote) {
        // The remote profile id is matched against local server ids. Records for profiles not held
        // locally are skipped, and so are measurements already held, which keeps reruns from
        // inserting duplicates.
        UserProfile profile = dataManager.findByServerId(UserProfile.class, remote.getUserProfileId());
        if (profile == null || dataManager.findByServerId(Measurement.class, remote.getServerId()) != null) {
            return;
        }
        Measurement measurement = new Measurement();
        measurement.setServerId(remote.getServerId());
        measurement.setSyncedToServer(1);
        // A null datetime becomes 0, and intValue keeps only the low 32 bits of the value.
        measurement.setDatetime(remote.getDatetime() != null ? remote.getDatetime().intValue() : 0);
        measurement.setAvailableDeviceAbbrv(remote.getAvailableDeviceAbbrv());
        measurement.setAvailableDeviceId(remote.getAvailableDeviceId() != null ? remote.getAvailableDeviceId() : 0);
        // This stores the local profile id, not the remote one.
        measurement.setUserProfileId(profile.getId());
        measurement.setMtp(true);
        // Entries read measurement.getId() after this insert, so the insert has to come before the
        // loop.
        dataManager.insert(measurement);
        if (remote.getMeasurementEntries() == null) {
            return;
        }
        for (com.synonor.mytanita.model.domain.MeasurementEntry remoteEntry : remote.getMeasurementEntries()) {
            MeasurementEntry entry = new MeasurementEntry();
            entry.setServerId(remoteEntry.getServerId());
            entry.setSyncedToServer(1);
            entry.setMeasurementId(measurement.getId());
            entry.setIndicatorId(remoteEntry.getIndicatorId());
            entry.setIndicatorAbbrv(remoteEntry.getIndicatorAbbrv());
            entry.syncWithServerValues();
            // Going through Float.toString keeps the float's short decimal form: 72.3f becomes
            // 72.3, whereas a plain widening cast would give 72.30000305175781.
            entry.setValue(Double.parseDouble(Float.toString(remoteEntry.getValue())));
            dataManager.insert(entry);
            // An entry without body parts is stored, and the loop moves on to the next entry.
            if (remoteEntry.getMeasurementsBodyParts() == null) {
                continue;
            }
            for (com.synonor.mytanita.model.domain.MeasurementEntryBodyPart remotePart : remoteEntry.getMeasurementsBodyParts()) {
                MeasurementEntryBodyPart part = new MeasurementEntryBodyPart();
                part.setServerId(remotePart.getServerId());
                part.setSyncedToServer(1);
                // This takes the id the entry received on its insert above.
                part.setMeasurementEntryId(entry.getId());
                part.setBodypartId(remotePart.getBodyPartId());
                part.setBodyPartAbbrv(remotePart.getBodyPartAbbrv());
                part.setJudgement(remotePart.getJudgement());
                part.setValue(Double.parseDouble(Float.toString(remotePart.getValue())));
                dataManager.insert(part);
            }
        }
    }
}
