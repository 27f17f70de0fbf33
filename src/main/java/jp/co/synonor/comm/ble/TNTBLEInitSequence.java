/*
 * Runs the initial exchange after a connection as a chain of requests and responses. onStart sends
 * either a UUID check or a date write, and each later response closes its tracker event and sends
 * the next request. A response of type 3 leads to a date write, 16 to a device information
 * request, 32 to a user information request, and 4096 finishes by filling in the parsed device
 * information. The tracker must be set before the sequence starts, because onStart and the
 * handlers use it without a null check.
 */
package jp.co.synonor.comm.ble;

import android.os.AsyncTask;

import java.util.Date;
import java.util.UUID;

import jp.co.synonor.comm.ble.log.BleLog;

final class TNTBLEInitSequence extends TNTBLEMessageSequence {
    private final UUID uuid;
    private TNTDeviceInformation deviceInformation;

    /**
     * Guarded by this object's lock in cancelTimeout; the task itself also clears the field after
     * its wait.
     */
    private TimeoutTask timeoutTask;
    private ConnectionSession tracker;

    public TNTBLEInitSequence(UUID uuid, TNTBLEPeripheral peripheral, TNTBLEMessageSequenceListener listener) {
        super(0, peripheral, listener);
        this.uuid = uuid;
    }

    private synchronized void cancelTimeout() {
        if (timeoutTask != null) {
            timeoutTask.running = false;
            timeoutTask = null;
        }
    }

    public final TNTDeviceInformation getDeviceInformation() {
        return deviceInformation;
    }

    public final void setTracker(ConnectionSession tracker) {
        this.tracker = tracker;
    }

    /**
     * An error of -1 marks a delivered response; any other value goes straight to notifyFailed.
     * Within a response, a non-zero status fails with that status, and for types 3 and 16 a first
     * payload byte other than 0 fails with code 5. An IllegalStateException from a send fails with
     * code 6. Unknown message types are ignored and send nothing.
     */
    @Override
    public final void onResponse(TNTBLEMessage message, TNTBLEResponse response, int error) {
        // The pending timeout is cancelled on every response, failures included.
        cancelTimeout();
        if (error == -1) {
            // checks response status
            if (response.status != 0) {
                notifyFailed(response.status);
                return;
            }

            // handles response
            byte[] payload = response.payload;
            TNTBLEMessage next;

            switch (message.type) {
            case 3:
                if ((payload[0] & 0xFF) == 0) {
                    tracker.endEvent("success", true);
                    tracker.startEvent("saveDate", System.currentTimeMillis());

                    next = TNTBLEMessage.writeDate(new Date());
                } else {
                    tracker.setName("BLE connection failed");
                    notifyFailed(5);
                    return;
                }
                break;

            case 16:
                if ((payload[0] & 0xFF) == 0) {
                    tracker.endEvent("success", true);
                    tracker.startEvent("retrieveDeviceInformation", System.currentTimeMillis());

                    next = TNTBLEMessage.retrieveDeviceInfo(getPeripheral().getDevice());
                } else {
                    notifyFailed(5);
                    return;
                }
                break;

            // Type 32 sends the next request itself and returns, so the shared send below is
            // skipped. deviceInformation is parsed from this payload, and the type 4096 step later
            // fills it in.
            case 32:
                tracker.endEvent("success", true);
                tracker.startEvent("retrieveUserInformation", System.currentTimeMillis());

                next = TNTBLEMessage.retrieveUserInfo(0);
                try {
                    getPeripheral().sendMessage(next);
                } catch (IllegalStateException e) {
                    notifyFailed(6);
                }
                deviceInformation = TNTDeviceInformation.parse(getPeripheral().getDevice(), payload);
                deviceInformation.getBluetoothAddress();
                return;

            // Missing or unparseable user information keeps the defaults: length 0 with both flags
            // off. A long nickname field of 10 gives length 10, visible true and type 1. One of 8
            // gives length 8 with both flags off, and a short field alone gives 5.
            case 4096:
                boolean activeHabitVisible = false;
                int nicknameAvailableLength = 0;
                int electrodeNumberType = 0;
                TNTUserInformation userInformation = TNTUserInformation.parse(payload);
                if (userInformation != null) {
                    if (userInformation.hasLongNickname()) {
                        nicknameAvailableLength = userInformation.getNicknameLength();
                        // a long nickname field of 10 or more marks the extended device type
                        if (nicknameAvailableLength >= 10) {
                            activeHabitVisible = true;
                            electrodeNumberType = 1;
                        }
                    } else if (userInformation.hasShortNickname()) {
                        nicknameAvailableLength = 5;
                    }
                } else {
                    BleLog.logWarning("userInformatioin is Null, and set default value.");
                }
                deviceInformation.setNicknameAvailableLength(nicknameAvailableLength);
                deviceInformation.setActiveHabitVisible(activeHabitVisible);
                deviceInformation.setElectrodeNumberType(electrodeNumberType);
                notifyComplete(-1);
                return;

            default:
                return;
            }

            // Shared send for types 3 and 16, reached through break.
            try {
                getPeripheral().sendMessage(next);
            } catch (IllegalStateException e) {
                notifyFailed(6);
            }
        } else {
            notifyFailed(error);
        }
    }

    /**
     * With a UUID the chain starts at the UUID check; without one it starts at the date write and
     * skips the check. Unlike in onResponse, an IllegalStateException from sendMessage is not
     * caught here.
     */
    @Override
    protected final void onStart() {
        TNTBLEMessage message;
        if (uuid != null) {
            tracker.startEvent("verifyUUID", System.currentTimeMillis());

            message = TNTBLEMessage.verifyUuid(uuid);
        } else {
            tracker.startEvent("saveDate", System.currentTimeMillis());

            message = TNTBLEMessage.writeDate(new Date());
        }
        getPeripheral().sendMessage(message);
    }

    @Override
    protected final void onCancel() {
        cancelTimeout();
    }

    /**
     * As an AsyncTask, doInBackground runs on a background thread, so the ten-second sleep never
     * blocks the caller.
     */
    final class TimeoutTask extends AsyncTask<Object, Object, Integer> {
        private TNTBLEInitSequence sequence;

        public volatile boolean running;

        @Override
        protected final Integer doInBackground(Object... params) {
            return waitAndClear();
        }

        // drops the pending timeout after ten seconds
        private Integer waitAndClear() {
            try {
                // An interrupt ends the sleep early, and the field is still cleared.
                Thread.sleep(10000L);
            } catch (InterruptedException e) {
                // ignored
            }
            sequence.timeoutTask = null;
            return 0;
        }
    }
}
