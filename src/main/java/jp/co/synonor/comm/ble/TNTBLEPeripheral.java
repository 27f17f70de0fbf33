/*
 * Drives one scale over GATT: connectGatt, service discovery, notification setup and the
 * TNTBLEInitSequence handshake, then the public requests, one at a time. Binder-thread GATT
 * callbacks, bond broadcasts and timers are posted to the manager's work handler through post or
 * postDelayed, which also record them in pendingTasks so closeNow can withdraw every outstanding
 * one. peripheralState gates each stage, and a callback that arrives in the wrong stage is
 * ignored. A request frame is split into chunks, one written per write callback. Notifications are
 * reassembled in receiveBuffer, checked against currentRequest, and routed to the handshake or,
 * once READY, to the listener through deliver. Errors before the handshake go once to the
 * manager's PeripheralCallback; later ones go to the listener.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 * <p>
 * 　接続済みの体組成計を表すクラスです。
 * {@link TNTBLEManagerListener#onTNTBLEPeripheralConnected(TNTBLEManager, TNTBLEPeripheral, TNTDeviceInformation)}
 * で受け取り、利用者情報の取得・保存、UUIDの保存、測定、測定データの取得を要求します。
 * 要求の結果は {@link TNTBLEPeripheralListener} に返ります。同時に実行できる要求は一つです。
 * </p>
 * <p>
 * 　The scale has one vendor characteristic (chosen by {@link BleUuidPattern}); requests are
 * written to it and responses arrive as its notifications. A frame is
 * [length:2][type:2][payload][checksum:1] for a request and
 * [length:2][type|0x8000:2][status:1][payload][checksum:1] for a response, big-endian, the length
 * counting everything after itself. Frames go out in chunks of at most {@link #CHUNK_SIZE} bytes,
 * one chunk per write callback, and responses are cut out of the notifications by their length.
 * (Assumption: the scale adds no per-chunk header.)
 * </p>
 * <p>
 * 　Connecting runs: connectGatt, service discovery, enabling notification (CCCD write and a read
 * back, which makes the encrypted service variants bond), then the handshake of
 * {@link TNTBLEInitSequence}. GATT callbacks arrive on a binder thread and are moved to the
 * manager's work handler, which runs all state changes of this class.
 * </p>
 */
public class TNTBLEPeripheral {

    /**
     * 要求に対する結果を受け取るためのリスナです。
     * status は体組成計の状態 ({@link TNTDeviceStatus})、error は通信のエラー（-1 はエラーなし）です。
     */
    public interface TNTBLEPeripheralListener {
        void onDisconnectionRequested(TNTBLEPeripheral peripheral, int status, int error);

        /**
         * defaultSaveFlag is the first payload byte of the scale's reply, read as 0 to 255.
         */
        void onUUIDSaved(TNTBLEPeripheral peripheral, int defaultSaveFlag, int status, int error);

        /**
         * userInformation is whatever TNTUserInformation.parse returned. When that is null, error
         * is 5 instead of -1.
         */
        void onUserInformationRetrieved(TNTBLEPeripheral peripheral, TNTUserInformation userInformation, int status, int error);

        void onUserInformationSaved(TNTBLEPeripheral peripheral, TNTUserInformation userInformation, int status, int error);

        void onMeasurementFinished(TNTBLEPeripheral peripheral, int status, int error);

        /**
         * count is the first payload byte read unsigned, so it ranges from 0 to 255.
         */
        void onMeasurementCountRetrieved(TNTBLEPeripheral peripheral, int count, int status, int error);

        /**
         * index echoes the last value passed to retrieveMeasurementInformation, not a value taken
         * from the reply.
         */
        void onMeasurementInformationRetrieved(TNTBLEPeripheral peripheral, int index, TNTMeasurementInformation information, int status, int error);

        void onRssiUpdated(TNTBLEPeripheral peripheral, int rssi);

        /**
         * The error is 6 when the peripheral is not READY or a request is already in flight. It is
         * 5 after the handshake for a response timeout, a failed write or a mismatched reply.
         */
        void onRequestFailed(TNTBLEPeripheral peripheral, int error);
    }

    /**
     * The manager's side of the connection: the handshake result, the end of the link, and
     * errors before the handshake completed.
     */
    interface PeripheralCallback {
        /**
         * Called only from onSequenceComplete, after peripheralState is READY and handshakeDone is
         * set, so requests made inside it are accepted.
         */
        void onPeripheralConnected(TNTBLEPeripheral peripheral, TNTDeviceInformation deviceInformation);

        /**
         * status is the GATT status from the disconnect callback, or 0 when close ends a
         * connection that was still being made.
         */
        void onPeripheralDisconnected(TNTBLEPeripheral peripheral, int status);

        /**
         * Reaches the manager at most once per peripheral and never after the handshake completed,
         * because errorReported and handshakeDone gate it.
         */
        void onError(int error);
    }

    enum PeripheralState {
        /**
         * connect sets CONNECTING, a found characteristic sets ENABLING_NOTIFICATION, the
         * descriptor read-back sets INITIALIZING and a completed handshake sets READY. disconnect
         * sets DISCONNECTING, and closeNow sets CLOSED.
         */
        IDLE, CONNECTING, DISCOVERING, ENABLING_NOTIFICATION, INITIALIZING, READY, DISCONNECTING, CLOSED
    }

    /**
     * The standard Client Characteristic Configuration descriptor, through which notifications are
     * switched on.
     */
    static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * ATT payload of the default MTU.
     */
    private static final int CHUNK_SIZE = 20;
    /**
     * Milliseconds from sendMessage until a full reply frame must have been handled. The timer
     * starts before the first chunk, so slow writes count against it, and clearRequest cancels it.
     */
    private static final long RESPONSE_TIMEOUT = 10000;
    /**
     * Milliseconds after connecting before ServiceDiscoveryRetryTask runs. It is cancelled only
     * when a successful discovery result is handled.
     */
    private static final long DISCOVERY_RETRY_DELAY = 5000;

    private final Context context;
    private final TNTBLEManager manager;
    private final Handler workHandler;
    private final BluetoothDevice device;
    /**
     * Used both when saving user information and when parsing measurement replies.
     */
    private final int deviceType;
    /**
     * The session shared with the manager. Events, callback messages and one record per sent frame
     * are added to it.
     */
    final ConnectionSession insightLog;

    /**
     * Runnables posted to the work handler, withdrawn when the link ends.
     */
    final List pendingTasks = Collections.synchronizedList(new ArrayList());

    /**
     * connect fills this in only if it is still null, onConnected replaces it with the callback's
     * gatt, and closeNow clears it before closing.
     */
    volatile BluetoothGatt bluetoothGatt;
    /**
     * The vendor characteristic that carries both writes and notifications. Once it is non-null,
     * discovery counts as done and later discovery results are ignored.
     */
    BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Compared by identity in handleDescriptorWrite, so only a write to this descriptor moves on
     * to the read-back.
     */
    BluetoothGattDescriptor notifyDescriptor;
    /**
     * Read again when each delivery runs; while it is null, results are dropped.
     */
    volatile TNTBLEPeripheralListener listener;
    private volatile Handler listenerHandler;

    /**
     * {@link BluetoothProfile#STATE_DISCONNECTED} (0) ... {@link BluetoothProfile#STATE_DISCONNECTING} (3).
     */
    volatile int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    volatile PeripheralState peripheralState = PeripheralState.IDLE;

    private volatile PeripheralCallback callback;
    /**
     * Registered in connect for bond-state and ACL-disconnect broadcasts and removed through
     * unregisterReceiver.
     */
    private final BroadcastReceiver receiver = new PeripheralBroadcastReceiver(this);
    /**
     * Checked and cleared inside the synchronized unregisterReceiver, so the receiver is
     * unregistered at most once.
     */
    private boolean receiverRegistered;
    /**
     * Passed to TNTBLEInitSequence; null means a new pairing.
     */
    private UUID applicationUuid;
    private TNTBLEInitSequence initSequence;
    /**
     * Null until the handshake completes. saveUserInformation passes it on, so a refused early
     * request sends nothing with it.
     */
    private TNTDeviceInformation deviceInformation;
    /**
     * Set by the first pre-handshake error or by the link loss, so the manager hears at most one
     * onError.
     */
    private boolean errorReported;
    /**
     * Switches notifyError from the manager's callback to the listener.
     */
    private volatile boolean handshakeDone;
    /**
     * Never cleared in this class, so a peripheral issues at most one disconnect.
     */
    private boolean disconnectRequested;

    // the request in flight; guarded by requestLock
    private final Object requestLock = new Object();
    /**
     * Non-null while a request is in flight; a second sendMessage in that time throws.
     */
    private TNTBLEMessage currentRequest;
    private MessageRecord currentRecord;
    /**
     * sendBuffer holds the whole frame, and sendOffset counts the bytes already handed to writes.
     */
    private byte[] sendBuffer;
    private int sendOffset;
    /**
     * Holds notification bytes that do not yet make a complete frame. It is emptied for each new
     * request and by clearRequest.
     */
    private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();

    // arguments of the public requests, needed again for their results
    private TNTUserInformation requestedUserInformation;
    /**
     * Echoed in onMeasurementInformationRetrieved. Like requestedUserInformation, it is
     * overwritten even when the request is refused.
     */
    private int requestedIndex;

    private Runnable discoveryRetryTask;
    /**
     * Volatile because clearRequest reads it from whichever thread cancels the request.
     */
    private volatile Runnable timeoutTask;

    TNTBLEPeripheral(Context context, TNTBLEManager manager, Handler workHandler, BluetoothDevice device,
                     int deviceType, ConnectionSession insightLog) {
        // Every GATT step runs through workHandler and device, so a peripheral without them is
        // refused at construction.
        if (device == null || workHandler == null) {
            throw new IllegalStateException("no device");
        }
        this.context = context;
        this.manager = manager;
        this.workHandler = workHandler;
        this.device = device;
        this.deviceType = deviceType;
        this.insightLog = insightLog;
    }

    final void setCallback(PeripheralCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the GATT connection.
     *
     * @param applicationUuid the UUID the scale must know (a reconnect), or null for a new pairing
     */
    final void connect(UUID applicationUuid) {
        this.applicationUuid = applicationUuid;
        // The receiver is registered before connectGatt, so bond broadcasts raised during the
        // connection are already caught.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(receiver, filter);
        receiverRegistered = true;

        // This event is closed with "success" in onConnected, and callback messages logged until
        // then attach to it.
        insightLog.startEvent("connect", System.currentTimeMillis());
        peripheralState = PeripheralState.CONNECTING;
        connectionState = BluetoothProfile.STATE_CONNECTING;
        BluetoothGatt gatt;
        // On API 23 and later the LE transport is requested explicitly; older platforms only offer
        // the overload without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(context, false, new PeripheralGattCallback(this), BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, new PeripheralGattCallback(this));
        }
        // The state and the receiver are undone before throwing, so a failed call leaves no
        // receiver registered.
        if (gatt == null) {
            connectionState = BluetoothProfile.STATE_DISCONNECTED;
            unregisterReceiver();
            throw new IllegalStateException("connectGatt failed");
        }
        // onConnected may already have stored a gatt from its callback, and that one is kept.
        if (bluetoothGatt == null) {
            bluetoothGatt = gatt;
        }
    }

    /**
     * 接続状態を返します。
     *
     * @return 0: 切断, 1: 接続中, 2: 接続済み, 3: 切断中
     */
    public int getState() {
        return connectionState;
    }

    /**
     * @return the device type (0: body composition monitor, 1: activity monitor) sent in the handshake
     */
    final int getDevice() {
        return deviceType;
    }

    public String getName() {
        String name = device.getName();
        // A device with no cached name reports "TNT_PAIR".
        return name != null ? name : "TNT_PAIR";
    }

    public String getAddress() {
        return device.getAddress();
    }

    public void setTNTBLEPeripheralListener(TNTBLEPeripheralListener listener) {
        setTNTBLEPeripheralListener(listener, null);
    }

    /**
     * @param listener        {@link TNTBLEPeripheralListener}
     * @param listenerHandler リスナの呼び出しに利用するHandler（nullの場合、直接呼び出します）
     */
    public void setTNTBLEPeripheralListener(TNTBLEPeripheralListener listener, Handler listenerHandler) {
        this.listenerHandler = listenerHandler;
        this.listener = listener;
    }

    /**
     * 体組成計から切断します。二度目以降の呼び出しは何もしません。
     */
    public void disconnect() {
        BluetoothGatt gatt;
        // The check and the flag are set under the monitor, so of two concurrent calls only one
        // goes on to disconnect.
        synchronized (this) {
            if (disconnectRequested) {
                return;
            }
            disconnectRequested = true;
            gatt = bluetoothGatt;
        }
        // PeripheralListener looks for this event name to avoid disconnecting twice.
        insightLog.startEvent("disconnect", System.currentTimeMillis());
        // With no gatt, or a link already down, only the event is logged. Otherwise the states are
        // set before disconnect so callbacks that follow see DISCONNECTING.
        if (gatt != null && connectionState != BluetoothProfile.STATE_DISCONNECTED) {
            connectionState = BluetoothProfile.STATE_DISCONNECTING;
            peripheralState = PeripheralState.DISCONNECTING;
            gatt.disconnect();
        }
    }

    /**
     * Ends the connection. Disconnected: closes at once. Connected: disconnects, and the callback
     * hears onPeripheralDisconnected when the link is down. Still connecting: closes at once and
     * the callback hears onPeripheralDisconnected from the work handler.
     */
    final void close() {
        // The state is read once, so a callback that changes it meanwhile does not send this call
        // down two branches.
        int state = connectionState;
        if (state == BluetoothProfile.STATE_DISCONNECTED) {
            closeNow();
        } else if (state == BluetoothProfile.STATE_CONNECTING || bluetoothGatt == null) {
            // This branch covers a connection still being made or a missing gatt. The manager
            // hears of the end from the task posted below, since onDisconnected returns early once
            // closeNow has set CLOSED.
            BluetoothGatt gatt = bluetoothGatt;
            if (gatt != null) {
                // disconnect is called before closeNow because closeNow closes the gatt and clears
                // the field.
                gatt.disconnect();
            }
            connectionState = BluetoothProfile.STATE_DISCONNECTED;
            closeNow();
            // Posted after closeNow, so the removePendingTasks inside it cannot withdraw this
            // report.
            post(new Runnable() {
                @Override
                public void run() {
                    pendingTasks.remove(this);
                    PeripheralCallback cb = callback;
                    if (cb != null) {
                        cb.onPeripheralDisconnected(TNTBLEPeripheral.this, 0);
                    }
                }
            });
        } else {
            // A connected or disconnecting link is ended through disconnect, and onDisconnected
            // reports it later with the GATT status.
            disconnect();
        }
    }

    private void closeNow() {
        // Queued GATT steps, timers and retries are withdrawn first, so none of them runs against
        // a closed gatt.
        removePendingTasks();
        clearRequest();
        // CLOSED makes a later disconnect callback return early, so the end is not reported twice.
        peripheralState = PeripheralState.CLOSED;
        BluetoothGatt gatt = bluetoothGatt;
        bluetoothGatt = null;
        if (gatt != null) {
            gatt.close();
        }
        unregisterReceiver();
    }

    private synchronized void unregisterReceiver() {
        if (receiverRegistered) {
            receiverRegistered = false;
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, which is ignored here.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
        }
    }

    // ---- requests ----

    /**
     * 利用者情報を取得します。結果は {@link TNTBLEPeripheralListener#onUserInformationRetrieved} に返ります。
     *
     * @param userNumber 利用者番号（0から）
     */
    public void retrieveUserInformation(int userNumber) {
        request(TNTBLEMessage.retrieveUserInfo(userNumber));
    }

    /**
     * 利用者情報を保存します。結果は {@link TNTBLEPeripheralListener#onUserInformationSaved} に返ります。
     *
     * @param userInformation 利用者情報
     * @param userNumber      利用者番号（0から）
     */
    public void saveUserInformation(TNTUserInformation userInformation, int userNumber) {
        // Kept even when the request is refused. The save result reports this object, not data
        // from the scale.
        requestedUserInformation = userInformation;
        request(TNTBLEMessage.exchangeUserInfo(userNumber, userInformation, deviceType, deviceInformation));
    }

    /**
     * 利用者を特定するUUIDを保存します。結果は {@link TNTBLEPeripheralListener#onUUIDSaved} に返ります。
     */
    public void saveUUID(UUID uuid) {
        request(TNTBLEMessage.saveUuid(uuid));
    }

    /**
     * 測定を開始します。測定が終わると {@link TNTBLEPeripheralListener#onMeasurementFinished} が呼ばれます。
     */
    public void startMeasurement() {
        request(TNTBLEMessage.measure());
    }

    /**
     * 測定データの件数を取得します。
     */
    public void retrieveMeasurementCount() {
        request(TNTBLEMessage.retrieveMeasurementCount());
    }

    /**
     * 測定データを取得します。
     *
     * @param index 測定データの番号（1から件数まで）
     */
    public void retrieveMeasurementInformation(int index) {
        requestedIndex = index;
        request(TNTBLEMessage.retrieveMeasurementInfo(index));
    }

    /**
     * Requests are accepted only after the handshake and one at a time; otherwise the listener
     * hears onRequestFailed with 6.
     */
    private void request(TNTBLEMessage message) {
        // Before READY this includes the handshake itself, whose requests go straight to
        // sendMessage.
        if (peripheralState != PeripheralState.READY) {
            requestFailed(6);
            return;
        }
        try {
            sendMessage(message);
        } catch (IllegalStateException e) {
            // sendMessage throws when the link is not connected or another request is in flight;
            // both cases are reported as 6.
            requestFailed(6);
        }
    }

    /**
     * Starts sending a request; its response goes to the handshake or to the listener.
     *
     * @throws IllegalStateException when not connected or another request is in flight
     */
    final void sendMessage(TNTBLEMessage message) {
        synchronized (requestLock) {
            // notifyCharacteristic is null until discovery has found it, so requests made before
            // then are refused here as well.
            if (connectionState != BluetoothProfile.STATE_CONNECTED || notifyCharacteristic == null
                    || currentRequest != null) {
                throw new IllegalStateException("cannot send now");
            }
            currentRequest = message;
            // The whole frame, checksum included, is built once; writeNextChunk then slices it.
            sendBuffer = message.toBytes();
            sendOffset = 0;
            // Bytes left over from an earlier reply are dropped so they cannot prefix this
            // response.
            receiveBuffer.reset();
            // The record keeps the request bytes, and handleFrame later attaches the reply to it.
            currentRecord = insightLog.addRecord(message.type, sendBuffer);
        }
        // The timeout removes itself from pendingTasks because it has already left the handler
        // queue, then aborts the request with error 5.
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(this);
                BleLog.logInfo("no response");
                clearRequest();
                notifyError(5);
            }
        };
        postDelayed(timeoutTask, RESPONSE_TIMEOUT);
        // Only the first chunk is written from here. Each later one is sent from
        // handleCharacteristicWrite once the previous write completes.
        post(new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(this);
                writeNextChunk();
            }
        });
    }

    private void writeNextChunk() {
        byte[] chunk;
        synchronized (requestLock) {
            // Returns once every byte has gone out or the request was cleared, which ends the
            // write chain.
            if (sendBuffer == null || sendOffset >= sendBuffer.length) {
                return;
            }
            // Example: a 45-byte frame goes out as 20, 20 and 5 bytes, and the callback after the
            // third write finds sendOffset at 45 and stops.
            int length = Math.min(CHUNK_SIZE, sendBuffer.length - sendOffset);
            chunk = Arrays.copyOfRange(sendBuffer, sendOffset, sendOffset + length);
            sendOffset += length;
        }
        BluetoothGatt gatt = bluetoothGatt;
        BluetoothGattCharacteristic characteristic = notifyCharacteristic;
        if (gatt == null || characteristic == null) {
            return;
        }
        // A default write is acknowledged by a write callback, and that callback is what sends the
        // next chunk.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        characteristic.setValue(chunk);
        // A false return means the stack did not start the write, so no callback will come to
        // continue the chain.
        if (!gatt.writeCharacteristic(characteristic)) {
            BleLog.logInfo("failed to write characteristic");
            clearRequest();
            notifyError(5);
        }
    }

    private void clearRequest() {
        synchronized (requestLock) {
            currentRequest = null;
            currentRecord = null;
            sendBuffer = null;
            receiveBuffer.reset();
        }
        // The timer is cancelled outside the lock, since cancel touches the handler and
        // pendingTasks.
        cancel(timeoutTask);
        timeoutTask = null;
    }

    /**
     * Cuts complete frames out of the received bytes.
     */
    private void receive(byte[] value) {
        while (true) {
            byte[] frame;
            synchronized (requestLock) {
                // value is appended only once and then set to null, so later passes of the loop
                // only look at what is already buffered.
                if (value != null) {
                    receiveBuffer.write(value, 0, value.length);
                    value = null;
                }
                byte[] data = receiveBuffer.toByteArray();
                if (data.length < 2) {
                    return;
                }
                // The first two bytes count everything after themselves, so bytes 00 05 mean a
                // 7-byte frame.
                int length = 2 + (((data[0] & 0xff) << 8) | (data[1] & 0xff));
                // An incomplete frame stays buffered until more notifications arrive.
                if (data.length < length) {
                    return;
                }
                frame = Arrays.copyOf(data, length);
                receiveBuffer.reset();
                receiveBuffer.write(data, length, data.length - length);
            }
            // Called outside the lock because dispatch runs handshake and listener code, which may
            // send the next request.
            handleFrame(frame);
        }
    }

    private void handleFrame(byte[] frame) {
        TNTBLEMessage request;
        MessageRecord record;
        synchronized (requestLock) {
            request = currentRequest;
            record = currentRecord;
        }
        // A frame with no request in flight, for example after a timeout, is logged and dropped.
        if (request == null) {
            BleLog.logInfo("unexpected frame: " + BleLog.toHexString(frame, true));
            return;
        }
        TNTBLEResponse response = TNTBLEResponse.parse(frame);
        if (record != null) {
            // The raw frame is stored even when it cannot be parsed, with 0 as the result.
            record.setResponse(response != null ? response.type : 0, frame);
        }
        // The request is cleared before dispatching: the handshake sends its next request from
        // inside onResponse.
        clearRequest();
        // The reply type must be the request type with the top bit set; for example, a request of
        // type 0x0012 is answered only by 0x8012.
        if (response == null || response.type != (request.type | 0x8000)) {
            BleLog.logInfo("bad response: " + BleLog.toHexString(frame, true));
            notifyError(5);
            return;
        }
        dispatch(request, response);
    }

    private void dispatch(TNTBLEMessage request, final TNTBLEResponse response) {
        TNTBLEInitSequence sequence = initSequence;
        // During the handshake every reply goes to the sequence with -1 for no error, and the
        // listener hears nothing.
        if (peripheralState == PeripheralState.INITIALIZING && sequence != null) {
            sequence.onResponse(request, response, -1);
            return;
        }
        final int status = response.status;
        final byte[] payload = response.payload;
        switch (request.type) {
            case TNTBLEMessage.TNTBLEMessageType.RETRIEVE_USER_INFO: {
                // payload is the response body after the status byte.
                final TNTUserInformation information = TNTUserInformation.parse(payload);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUserInformationRetrieved(TNTBLEPeripheral.this, information, status,
                                information != null ? -1 : 5);
                    }
                });
                break;
            }
            case TNTBLEMessage.TNTBLEMessageType.EXCHANGE_USER_INFO: {
                // The object passed to saveUserInformation is echoed back; the reply payload is
                // not parsed.
                final TNTUserInformation information = requestedUserInformation;
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUserInformationSaved(TNTBLEPeripheral.this, information, status, -1);
                    }
                });
                break;
            }
            case TNTBLEMessage.TNTBLEMessageType.SAVE_UUID: {
                // The first payload byte, read unsigned.
                final int flag = payload[0] & 0xff;
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUUIDSaved(TNTBLEPeripheral.this, flag, status, -1);
                    }
                });
                break;
            }
            case TNTBLEMessage.TNTBLEMessageType.MEASURE:
                deliver(new MeasurementFinishedTask(this, status, -1));
                break;

            case TNTBLEMessage.TNTBLEMessageType.RETRIEVE_MEASUREMENT_COUNT:
                // Unsigned read, so 0xFF counts as 255.
                deliver(new MeasurementCountTask(this, payload[0] & 0xff, status, -1));
                break;

            case TNTBLEMessage.TNTBLEMessageType.RETRIEVE_MEASUREMENT_INFO:
                // The payload is parsed according to the deviceType given at construction.
                deliver(new MeasurementInformationTask(this, requestedIndex,
                        MeasurementData.parseMeasurement(deviceType, payload), status, -1));
                break;

            case TNTBLEMessage.TNTBLEMessageType.DISCONNECT:
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDisconnectionRequested(TNTBLEPeripheral.this, status, -1);
                    }
                });
                break;

            // Other request types produce no listener call.
            default:
                break;
        }
    }

    /**
     * Runs a listener call on the listener handler (or here when there is none), dropping it if
     * the listener has been removed by then.
     */
    private void deliver(final Runnable task) {
        // The listener is checked when the task runs, because with a handler that can be well
        // after this call.
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    task.run();
                }
            }
        };
        Handler handler = listenerHandler;
        if (handler != null) {
            handler.post(guarded);
        } else {
            // Without a handler the call runs at once on the current thread, usually the work
            // handler.
            guarded.run();
        }
    }

    private void requestFailed(final int error) {
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailed(TNTBLEPeripheral.this, error);
            }
        });
    }

    /**
     * Reports an error: before the handshake completed, once, to the manager (the connection
     * fails); afterwards to the listener as a failed request.
     */
    final void notifyError(int error) {
        // After the handshake, errors never reach the manager.
        if (handshakeDone) {
            requestFailed(error);
            return;
        }
        PeripheralCallback cb;
        // Shares the monitor and flag with onDisconnected, so only one of them reports a
        // pre-handshake failure.
        synchronized (this) {
            if (errorReported) {
                return;
            }
            errorReported = true;
            cb = callback;
        }
        if (cb != null) {
            cb.onError(error);
        }
    }

    // ---- GATT events (binder thread), moved to the work handler ----

    final void handleConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
        // Only connected and disconnected states are acted on; the intermediate states are
        // ignored.
        post(new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(this);
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    onConnected(gatt, status);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    onDisconnected(gatt, status);
                }
            }
        });
    }

    private void onConnected(BluetoothGatt gatt, int status) {
        // A connected callback in any other stage is ignored, for example one that comes after
        // close has run.
        if (peripheralState != PeripheralState.CONNECTING) {
            return;
        }
        // A failed connection is logged on the still-running "connect" event before the error goes
        // to the manager.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            insightLog.addMessage("[onConnectionStateChange] status: " + status);
            notifyError(5);
            return;
        }
        insightLog.endEvent("success", true);
        // The gatt from the callback replaces whatever connect stored.
        bluetoothGatt = gatt;
        connectionState = BluetoothProfile.STATE_CONNECTED;
        // Discovery is started from the work handler, and a retry is armed in case no discovery
        // result arrives.
        post(new ServiceDiscoveryTask(this, gatt));
        discoveryRetryTask = new ServiceDiscoveryRetryTask(this, gatt);
        postDelayed(discoveryRetryTask, DISCOVERY_RETRY_DELAY);
    }

    private void onDisconnected(BluetoothGatt gatt, int status) {
        // CLOSED means closeNow already ran, and any report came from close.
        if (peripheralState == PeripheralState.CLOSED) {
            return;
        }
        // handshakeDone is read before closeNow tears the state down.
        boolean ready = handshakeDone;
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
        BluetoothGatt current = bluetoothGatt;
        closeNow();
        // A gatt handed to the callback that is not the stored one is closed too, so it is not
        // left open.
        if (gatt != null && gatt != current) {
            gatt.close();
        }
        // A stale peripheral would block the manager's next connection.
        synchronized (manager) {
            // Compared by identity, so a newer peripheral already stored in the manager is left
            // alone.
            if (manager.peripheral == this) {
                manager.peripheral = null;
            }
        }
        PeripheralCallback cb = callback;
        boolean failed;
        synchronized (this) {
            // A drop counts as failed only when the handshake never completed and no error was
            // reported yet. Setting the flag also silences later notifyError calls.
            failed = !ready && !errorReported;
            errorReported = true;
        }
        if (cb == null) {
            return;
        }
        // After an earlier onError, the link loss is still reported as onPeripheralDisconnected
        // with the GATT status.
        if (failed) {
            // The link dropped before the handshake completed: the connection failed.
            cb.onError(5);
        } else {
            cb.onPeripheralDisconnected(this, status);
        }
    }

    final void handleServicesDiscovered(final BluetoothGatt gatt, final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(this);
                // Results that come after a disconnect, or after the characteristic was already
                // found, are ignored.
                if (connectionState != BluetoothProfile.STATE_CONNECTED || notifyCharacteristic != null) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    notifyError(5);
                    return;
                }
                // The retry is cancelled only once discovery has succeeded, so a failed result
                // still leaves it armed.
                cancel(discoveryRetryTask);
                // The service and characteristic UUIDs come from the manager's configuration, not
                // from this class.
                BluetoothGattService service = gatt.getService(manager.getConfig().serviceUuid);
                BluetoothGattCharacteristic characteristic = service != null
                        ? service.getCharacteristic(manager.getConfig().characteristicUuid) : null;
                if (characteristic == null) {
                    BleLog.logInfo("service not found");
                    // not a supported product
                    notifyError(3);
                    return;
                }
                notifyCharacteristic = characteristic;
                peripheralState = PeripheralState.ENABLING_NOTIFICATION;
                post(new NotificationEnableTask(TNTBLEPeripheral.this));
            }
        });
    }

    final void handleDescriptorWrite(BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(this);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    notifyError(5);
                } else if (descriptor == notifyDescriptor && peripheralState == PeripheralState.ENABLING_NOTIFICATION) {
                    // Reading the descriptor back is the step that starts the handshake, once
                    // handleDescriptorRead sees it succeed.
                    post(new DescriptorReadTask(TNTBLEPeripheral.this));
                }
            }
        });
    }

    final void handleDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(this);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    notifyError(5);
                    return;
                }
                // Once the handshake has begun, further reads, such as the one repeated after
                // bonding, are ignored, so the handshake starts only once.
                if (peripheralState != PeripheralState.ENABLING_NOTIFICATION) {
                    return;
                }
                startHandshake();
            }
        });
    }

    private void startHandshake() {
        // Set before the sequence starts, so dispatch routes the first reply to the sequence.
        peripheralState = PeripheralState.INITIALIZING;
        final TNTBLEInitSequence sequence = new TNTBLEInitSequence(applicationUuid, this,
                new TNTBLEMessageSequence.TNTBLEMessageSequenceListener() {
                    @Override
                    public void onSequenceComplete(int obj) {
                        // The finished sequence is read here to take its device information before
                        // the field is cleared.
                        TNTBLEInitSequence done = initSequence;
                        initSequence = null;
                        deviceInformation = done.getDeviceInformation();
                        insightLog.setDeviceInformation(deviceInformation);
                        // READY is set before handshakeDone and the callback, so requests made
                        // from onPeripheralConnected are accepted.
                        peripheralState = PeripheralState.READY;
                        handshakeDone = true;
                        PeripheralCallback cb = callback;
                        if (cb != null) {
                            cb.onPeripheralConnected(TNTBLEPeripheral.this, deviceInformation);
                        }
                    }

                    @Override
                    public void onSequenceFailed(int why) {
                        // With initSequence cleared and the state still INITIALIZING, later
                        // replies would go to neither the sequence nor the listener.
                        initSequence = null;
                        notifyError(why);
                    }

                    @Override
                    public void onSequenceCanceled(int why) {
                        initSequence = null;
                        notifyError(why);
                    }
                });
        // The tracker must be set before start(): onStart logs to it.
        sequence.setTracker(insightLog);
        // Assigned before start because the first request's reply is routed through this field.
        initSequence = sequence;
        try {
            sequence.start();
        } catch (IllegalStateException e) {
            initSequence = null;
            notifyError(6);
        }
    }

    final void handleCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(this);
                // A failed chunk aborts the whole request. On success the next chunk goes out, or
                // nothing happens once the frame is complete.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    clearRequest();
                    notifyError(5);
                } else {
                    writeNextChunk();
                }
            }
        });
    }

    final void handleCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The value is copied now: the characteristic is reused for the next notification.
        byte[] value = characteristic.getValue();
        // A null value becomes an empty array, which adds nothing to receiveBuffer.
        final byte[] copy = value != null ? value.clone() : new byte[0];
        post(new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(this);
                receive(copy);
            }
        });
    }

    final void handleReadRemoteRssi(BluetoothGatt gatt, final int rssi, final int status) {
        // Unlike the other GATT events, this one is not moved to the work handler: it is delivered
        // from the binder thread or through the listener handler.
        if (listener == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onRssiUpdated(TNTBLEPeripheral.this, rssi);
                }
            });
        } else {
            deliver(new RssiFailureTask(this));
        }
    }

    /**
     * Bonding: once bonded while notification is being enabled, the CCCD is read again; a bond
     * that fails is a connection error.
     */
    final void handleBroadcast(Context context, Intent intent) {
        BluetoothDevice target = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // The receiver gets broadcasts for every device, so only those for this address are
        // handled.
        if (target == null || !device.getAddress().equals(target.getAddress())) {
            return;
        }
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            int previous = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
            // Bonding completed during notification setup, so the descriptor is read again to
            // continue the setup.
            if (state == BluetoothDevice.BOND_BONDED) {
                if (peripheralState == PeripheralState.ENABLING_NOTIFICATION && notifyDescriptor != null) {
                    post(new NullSafeDescriptorReadTask(this));
                }
            } else if (state == BluetoothDevice.BOND_NONE && previous == BluetoothDevice.BOND_BONDING) {
                // Going from BONDING to NONE means bonding did not finish, which is reported as
                // error 5 from the work handler.
                post(new Runnable() {
                    @Override
                    public void run() {
                        pendingTasks.remove(this);
                        notifyError(5);
                    }
                });
            }
        }
    }

    // ---- work handler ----

    private void post(Runnable task) {
        // The task is recorded before it is posted, so removePendingTasks cannot miss one that is
        // already queued.
        pendingTasks.add(task);
        workHandler.post(task);
    }

    private void postDelayed(Runnable task, long delay) {
        pendingTasks.add(task);
        workHandler.postDelayed(task, delay);
    }

    private void cancel(Runnable task) {
        // A null task is skipped, so callers may pass a timer that was never armed.
        if (task != null) {
            pendingTasks.remove(task);
            workHandler.removeCallbacks(task);
        }
    }

    private void removePendingTasks() {
        // Iterating a Collections.synchronizedList requires holding its lock, otherwise a
        // concurrent add could break the loop.
        synchronized (pendingTasks) {
            for (Object task : pendingTasks) {
                workHandler.removeCallbacks((Runnable) task);
            }
            pendingTasks.clear();
        }
    }
}
