/*
 * Finds and connects to a body composition scale over Bluetooth Low Energy, tracking one integer
 * state (NOT_READY, READY, CONNECTING, CANCELING_CONNECTION, SCANNING) that gates scanning and
 * connecting. A caller constructs the manager, sets a listener, and from READY either calls
 * startScan, which reports advertisers named TNT_PAIR, or connect, which posts a ManagerStopTask
 * in search mode or a BleConnectTask for a bonded device to the worker thread. Scan callbacks
 * arrive through LeScanner and are routed by the current state to handleScanResult or
 * handleDeviceFound, and the latter builds a TNTBLEPeripheral on the worker Handler and starts its
 * connection. Runnables posted to the worker thread are tracked in pendingTasks so that
 * cancelling, rescanning or reconnecting can withdraw them, and listener events are either posted
 * to listenerHandler or called directly. destroy stops scanning, closes the peripheral, quits the
 * worker looper and unregisters the Bluetooth state receiver.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 * <p>
 * 　体組成計Bluetooth接続のためのクラスです。
 * TNTBLEManagerを利用することで、SYNONOR Bluetooth体組成計（以下、体組成計）の検索、接続が可能となります。
 * </p>
 * <p>
 * 　事前に端末のBluetooth設定が有効になっていることを確認して、
 * TNTBLEManagerのコンストラクタを呼び出して下さい。
 * TNTBLEManagerの状態が変化すると、{@link TNTBLEManagerListener#onTNTBLEManagerStateUpdated(int)}
 * が呼び出されます。状態が {@link TNTBLEManagerState#READY} の場合、{@link #startScan()}メソッドが実行できます。
 * </p>
 * <p>
 * 　周辺に体組成計(TNT_PAIR)が存在することを {@link #startScan()} メソッドを呼び出すことで検索します。
 * {@link TNTBLEManagerListener} を実装し、 {@link TNTBLEManagerListener#onTNTBLEPeripheralDeviceDiscovered(TNTBLEManager, String, int)}
 * の中で体組成計が周辺に存在した場合の処理を実装して下さい。
 * </p>
 * <p>
 * 　続いて {@link #connect(String, UUID, int, boolean)} を呼び出し、接続処理を開始します。
 * 処理の完了を {@link TNTBLEManagerListener#onTNTBLEPeripheralConnected(TNTBLEManager, TNTBLEPeripheral, TNTDeviceInformation)} で受け取ります。
 * </p>
 */
public class TNTBLEManager {
    static {
        //バージョン情報をログに出力
        BleLog.logInfo("TNTBLE for Android ver. 2.5.0 (lib version: 2.5.0. build: 20190322)");
    }

    /**
     * TNTBLEManagerの状態定義に利用します。
     */
    public static class TNTBLEManagerState {
        /**
         * 初期状態を表します。
         */
        public static final int NOT_READY = 0;
        /**
         * Bluetooth体組成計の検索・接続が可能な状態を表します。
         */
        public static final int READY = 1;
        /**
         * 体組成計へ接続処理を行っている状態を表します。
         */
        public static final int CONNECTING = 2;
        /**
         * 体組成計への接続処理をキャンセルしている状態を表します。
         */
        public static final int CANCELING_CONNECTION = 3;
        /**
         * 体組成計が周辺に存在する可能性があるか検索している状態を表します。
         */
        public static final int SCANNING = 4;

        private TNTBLEManagerState() {

        }
    }

    /**
     * Receives legacy LE scan callbacks for one scan run; beginLeScan creates a new instance each
     * time, so a stopped scanner's late callbacks never reach a later run.
     */
    final class LeScanner implements BluetoothAdapter.LeScanCallback {

        /**
         * The manager is both the lock taken in onLeScan and the target the results are handed to.
         */
        private TNTBLEManager manager = TNTBLEManager.this;
        private final BluetoothAdapter adapter;
        /**
         * Volatile so the write in stop is seen by the Bluetooth callback thread that reads it in
         * onLeScan.
         */
        private volatile boolean running = true;

        public LeScanner(BluetoothAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * スキャンを開始します。
         * 開始できた場合、
         * {@link LeScanner#onLeScan(BluetoothDevice, int, byte[])}が呼び出されます。
         *
         * @return スキャンを開始できた場合true
         */
        public final boolean start() {
            // Returns the result of BluetoothAdapter.startLeScan; false means the platform
            // refused, which beginLeScan handles by discarding the scanner.
            return adapter.startLeScan(this);
        }

        /**
         * スキャンを停止します。
         */
        public final synchronized void stop() {
            // Cleared before stopping so a callback already in flight, once it gets the manager
            // lock, sees running false and drops its result.
            running = false;
            adapter.stopLeScan(this);
        }

        @Override
        public final void onLeScan(BluetoothDevice device, int rssi, byte[] advertiseData) {
            // Locks the same monitor as the manager's synchronized methods, so the state check and
            // the handling cannot interleave with connect, cancelConnection or destroy. SCANNING
            // means a discovery scan from startScan; any other state means a scan started for
            // connecting.
            synchronized (manager) {
                if (running) {
                    if (manager.state == TNTBLEManagerState.SCANNING) {
                        manager.handleScanResult(device, rssi, advertiseData);
                    } else {
                        manager.handleDeviceFound(device, advertiseData);
                    }
                }
            }
        }
    }

    public interface TNTBLEManagerListener {

        /**
         * 体組成計が見つかると処理結果が返ってきます。
         *
         * @param mgr     {@link TNTBLEManager}
         * @param address Bluetoothの物理アドレス
         * @param rssi    体組成計の受信信号強度
         */
        void onTNTBLEPeripheralDeviceDiscovered(TNTBLEManager mgr, String address, int rssi);

        /**
         * 接続要求を無視(受け入れられない)された場合に処理結果が返ってきます。<br/>
         * 接続中などの状態遷移中の場合に呼び出されます。
         *
         * @param mgr {@link TNTBLEManager}
         * @param why エラー理由
         */
        void onTNTBLEPeripheralConnectionIgnored(TNTBLEManager mgr, int why);

        /**
         * 体組成計への接続に失敗した際に処理結果が返ってきます。
         *
         * @param mgr       {@link TNTBLEManager}
         * @param peripheral 体組成計 {@link TNTBLEPeripheral}（取得できない場合はnull）
         * @param why       エラー理由
         */
        void onTNTBLEPeripheralConnectionFailed(TNTBLEManager mgr, TNTBLEPeripheral peripheral, int why);

        /**
         * 体組成計が見つかり、接続が成功した際に処理結果が返ってきます。
         *
         * @param mgr  {@link TNTBLEManager}
         * @param peripheral {@link TNTBLEPeripheral}接続後の体組成計
         * @param item 体組成計のアイテム情報 ({@link TNTDeviceInformation})が取得できます。
         */
        void onTNTBLEPeripheralConnected(TNTBLEManager mgr, TNTBLEPeripheral peripheral, TNTDeviceInformation item);

        /**
         * 切断された際に処理結果が返ってきます。
         *
         * @param mgr       {@link TNTBLEManager}
         * @param peripheral 切断後の体組成計 ({@link TNTBLEPeripheral})
         * @param why       切断理由
         */
        void onTNTBLEPeripheralDisconnected(TNTBLEManager mgr, TNTBLEPeripheral peripheral, int why);

        /**
         * 検索要求を無視(受け入れられない)場合に処理結果が返ってきます。<br/>
         * 接続中、スキャン中等の状態遷移中の場合に呼び出されます。
         *
         * @param mgr {@link TNTBLEManager}
         * @param why エラー理由
         */
        void onTNTBLEPeripheralDiscoverIgnored(TNTBLEManager mgr, int why);

        /**
         * TNTBLEManagerの状態が変化した際に呼び出されます。
         *
         * @param state {@link TNTBLEManagerState}
         */
        void onTNTBLEManagerStateUpdated(int state);
    }

    /**
     * Read outside the lock by LeScanner, hence volatile; it is written only in setState, so every
     * change goes through the listener notification.
     */
    volatile int state = TNTBLEManagerState.NOT_READY;
    private final BluetoothAdapter bluetoothAdapter;
    final Context context;
    final private BleUuidPattern config;
    /**
     * Registered in the constructor for ACTION_STATE_CHANGED and unregistered in destroy.
     */
    final private BroadcastReceiver stateReceiver = new BluetoothStateReceiver(this);
    final TNTBLEPeripheral.PeripheralCallback peripheralListener = new PeripheralListener(this);
    //検査対象のDeviceアドレス
    private String deviceAddress;
    private boolean insightLogEnabled = true;
    /**
     * Connection event log: on each failure or cancellation it is ended, sent through
     * TNTInsightClient and reset. It also holds the UUID that getUserResponseUUID returns.
     */
    ConnectionSession insightLog;
    /**
     * Holds the connectionMode argument of connect and is passed to the TNTBLEPeripheral
     * constructor.
     */
    int userNumber;
    //接続対象のUUID
    UUID applicationUuid;

    /**
     * Runnables posted to workHandler that removePendingTasks can still withdraw; each post in
     * this class adds its task here first.
     */
    ArrayList pendingTasks = new ArrayList();

    /**
     * 別スレッドで動作するトランザクション処理用Handler
     */
    Handler workHandler;
    /**
     * When non-null, setState and failConnection post their notifications to it instead of calling
     * the listener on the current thread.
     */
    Handler listenerHandler;

    TNTBLEManagerListener listener;

    /**
     * TNTBLEManagerを生成します。
     *
     * @param context Context
     */
    public TNTBLEManager(Context context) {
        this.context = context;

        insightLog = new ConnectionSession();
        config = BleUuidPattern.fromAssets(context);
        Objects.toString(config.serviceUuid);
        Objects.toString(config.characteristicUuid);
        // A dedicated looper thread named after this class backs workHandler; once destroy quits
        // it, this manager cannot be reused.
        HandlerThread thread = new HandlerThread(getClass().getCanonicalName());
        thread.start();
        workHandler = new Handler(thread.getLooper());

        // check BT module
        BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = btManager.getAdapter();

        // Starts in READY only when Bluetooth is already on; otherwise it stays NOT_READY and
        // startScan and connect are refused.
        if (bluetoothAdapter.isEnabled()) {
            setState(TNTBLEManagerState.READY);
        }

        // Registered last, after the initial state has been set.
        context.registerReceiver(stateReceiver, new IntentFilter(
                BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Ends and uploads the current connection log, closes any peripheral, then tells the listener
     * with a null peripheral and the error code unchanged.
     */
    private synchronized void failConnection(int error) {
        insightLog.endEvent(String.format("failed to connect:(%d)", error), true);
        TNTInsightClient.sendErrorLog(context, insightLog);
        insightLog.reset();

        disconnectPeripheral(false);

        if (listener != null) {
            if (listenerHandler != null) {
                listenerHandler.post(new ConnectionFailedNotifier(TNTBLEManager.this, error));
            } else {
                listener.onTNTBLEPeripheralConnectionFailed(this, null, error);
            }
        }
    }

    /**
     * Discovery-mode handler: reports each advertiser whose trimmed advertised name is exactly
     * TNT_PAIR, together with its trimmed address and RSSI. It never connects.
     */
    private synchronized void handleScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (state == TNTBLEManagerState.CANCELING_CONNECTION) {
            stopScan();
            return;
        }

        if (device != null) {
            BtUtil.AdvertiseData adv = BtUtil.AdvertiseData.parse(scanRecord);
            String devicename = adv.name;
            String address = device.getAddress();
            if (devicename != null) {
                devicename = devicename.trim();
            }
            if (address != null) {
                address = address.trim();
            }
            if ("TNT_PAIR".equals(devicename)) {
                if (listener != null) {
                    listener.onTNTBLEPeripheralDeviceDiscovered(this, address, rssi);
                }
            }

        }
    }

    /**
     * Connect-mode handler: the first TNT_PAIR advertiser whose address matches deviceAddress, or
     * any one when deviceAddress is null, stops the scan and gets a TNTBLEPeripheral connecting
     * with applicationUuid.
     */
    private synchronized void handleDeviceFound(BluetoothDevice device, byte[] scanRecord) {
        if (state == TNTBLEManagerState.CANCELING_CONNECTION) {
            stopLeScan();
            disconnectPeripheral(false);
            setState(TNTBLEManagerState.READY);
        } else if (device != null) {
            BtUtil.AdvertiseData adv = BtUtil.AdvertiseData.parse(scanRecord);
            String devicename = adv.name;
            if (devicename == null) {
                BtUtil.getDeviceAlias(device);
            }
            String address = device.getAddress();
            if (devicename != null) {
                devicename = devicename.trim();
            }
            if (address != null) {
                address = address.trim();
            }

            if ("TNT_PAIR".equals(devicename) && (deviceAddress == null || deviceAddress.equals(device.getAddress()))) {
                stopLeScan();
                // Prevents a second advertisement that arrives before the scan has stopped from
                // creating a second peripheral.
                if (peripheral == null) {
                    try {
                        peripheral = new TNTBLEPeripheral(context, this, workHandler, device, userNumber, insightLog);
                        peripheral.setCallback(peripheralListener);
                        peripheral.connect(applicationUuid);
                    } catch (IllegalStateException e) {
                        disconnectPeripheral(false);
                        setState(TNTBLEManagerState.READY);
                        failConnection(0);
                    }
                }
            }
        } else {
            // A null device in connect mode ends the attempt with failure code 4.
            stopLeScan();
            disconnectPeripheral(false);
            setState(TNTBLEManagerState.READY);
            failConnection(4);
        }
    }

    /**
     * 接続処理を終了(破棄)します。
     *
     * @param quitWorkThread TNTBLEManager終了のためWorkerThreadを終了する場合、trueを渡します。
     *                       TNTBLEManagerの再利用を前提とする場合、falseを渡します。
     *                       falseを渡した場合、WorkerThreadのLooperが終了しないため、
     *                       次回接続処理を遂行することが可能となります。
     *                       尚、trueを渡した場合、TNTBLEManagerは利用不能となります。
     */
    private synchronized void disconnectPeripheral(boolean quitWorkThread) {
        if (peripheral != null) {
            // When the peripheral reports state 0, it is closed and released here. In any other
            // state, a PeripheralEventListener that is given quitWorkThread takes over its
            // callback, and the manager state is left unchanged here.
            if (peripheral.getState() == 0) {
                peripheral.close();
                peripheral = null;
                if (quitWorkThread) {
                    // Quitting the looper ends the worker thread for good, so later posts to
                    // workHandler do not run.
                    workHandler.getLooper().quit();
                    setState(TNTBLEManagerState.NOT_READY);
                } else {
                    setState(TNTBLEManagerState.READY);
                }
            } else {
                PeripheralEventListener pl = new PeripheralEventListener(
                        this, quitWorkThread);
                peripheral.setCallback(pl);
                peripheral.close();
            }
        } else {
            if (quitWorkThread) {
                workHandler.getLooper().quit();
                setState(TNTBLEManagerState.NOT_READY);
            } else {
                setState(TNTBLEManagerState.READY);
            }
        }
    }

    /**
     * Withdraws each tracked runnable that has not run yet; a task already running is not
     * interrupted.
     */
    private synchronized void removePendingTasks() {
        for (Object runnable : pendingTasks) {
            workHandler.removeCallbacks((Runnable) runnable);
        }
        pendingTasks.clear();
    }

    final synchronized void setState(final int newState) {
        // Notifies only on a real change, so repeated setState(READY) calls produce one callback.
        if (state != newState) {
            state = newState;
            if (listener != null) {
                if (listenerHandler != null) {
                    listenerHandler.post(new StateUpdateNotifier(TNTBLEManager.this));
                } else {
                    listener.onTNTBLEManagerStateUpdated(state);
                }
            }
        }
    }


    TNTBLEPeripheral peripheral;

    /**
     * Set while a peripheral is working on a connection; cleared when it reports an error or a
     * disconnection.
     */
    private volatile boolean connectionPending;

    final void setConnectionPending(boolean pending) {
        connectionPending = pending;
    }

    /**
     * A connection failure reported by the peripheral.
     */
    final void notifyError(int error) {
        // Peripheral-side failures go through the same teardown and listener notification as local
        // ones.
        failConnection(error);
    }

    /**
     * Clears earlier pending tasks, starts a fresh LeScanner, then arms a ScanTimeoutTask delayed
     * by 5000 ms on the worker thread, so only this timeout stays tracked.
     */
    final synchronized void beginLeScan() {
        removePendingTasks();
        scanner = new LeScanner(bluetoothAdapter);
        if (!scanner.start()) {
            BleLog.logInfo("failed to startLeScan");
            stopLeScan();
        }
        ScanTimeoutTask timeoutTask = new ScanTimeoutTask(this);
        pendingTasks.add(timeoutTask);
        workHandler.postDelayed(timeoutTask, 5000);
    }

    /**
     * Also clears pending tasks, which withdraws the scan timeout; with no scanner present nothing
     * else happens.
     */
    final synchronized void stopLeScan() {
        removePendingTasks();
        if (scanner != null) {
            scanner.stop();
            scanner = null;
        }
    }

    private LeScanner scanner;

    final BleUuidPattern getConfig() {
        return config;
    }

    /**
     * すべてのタスク（スキャン・接続）を終了し、
     * 指定の体組成計との接続をキャンセルします。
     */
    public synchronized void cancelConnection() {
        // In NOT_READY nothing is torn down or logged. Otherwise the scan stops, the peripheral is
        // closed and a cancellation event is uploaded.
        removePendingTasks();
        if (state != TNTBLEManagerState.NOT_READY) {
            stopLeScan();
            disconnectPeripheral(false);

            if (insightLog != null) {
                insightLog.endEvent("connection canceled", true);
                TNTInsightClient.sendErrorLog(context, insightLog);
                insightLog.reset();
            }
        }
    }

    /**
     * 周辺の体組成計を検索し、見つかった体組成計と接続を開始します。
     * 状態が {@link TNTBLEManagerState#READY}の場合に有効となります。
     *
     * @param connectionMode 接続時に体組成計へ渡す値
     * @see #connect(String, UUID, int, boolean)
     */
    public synchronized void connect(final int connectionMode) {
        // null address and UUID in search mode: connects to the first TNT_PAIR scale found.
        connect(null, null, connectionMode, true);
    }

    /**
     * 体組成計と接続を開始します。
     * 状態が {@link TNTBLEManagerState#READY}の場合に有効となります。
     *
     * @param address          接続する対象の体組成計のMACアドレス（nullの場合、検索で見つかった体組成計）
     * @param applicationUUID  利用者を特定可能なUUID
     * @param connectionMode   接続時に体組成計へ渡す値
     * @param swapMode         trueの場合、検索により体組成計を探して接続します。
     *                         falseの場合、ペアリング済みの体組成計に直接接続します。
     * @see #connect(int)
     */
    public synchronized void connect(
            final String address,
            final UUID applicationUUID,
            final int connectionMode,
            final boolean swapMode
    ) {
        // Only READY accepts a request. Any other state reports code 6 through
        // onTNTBLEPeripheralConnectionIgnored, which is called directly even when a
        // listenerHandler is set.
        if (state == TNTBLEManagerState.READY) {
            deviceAddress = address;
            applicationUuid = applicationUUID;
            userNumber = connectionMode;
            if (applicationUuid != null)
                insightLog.setServiceUuid(applicationUUID);

            // Clears leftover tasks so an old timeout or connect task cannot run against this new
            // attempt.
            removePendingTasks();
            if (swapMode) {
                ManagerStopTask task = new ManagerStopTask(this);
                pendingTasks.add(task);
                workHandler.post(task);
                setState(TNTBLEManagerState.CONNECTING);
            } else {
                // checkBluetoothAddress rejects null and malformed addresses before
                // getRemoteDevice is called; for example, a null address yields no device.
                BluetoothDevice device = BluetoothAdapter.checkBluetoothAddress(deviceAddress)
                        ? bluetoothAdapter.getRemoteDevice(deviceAddress) : null;

                // A direct connect requires an existing bond; an unbonded or unknown device fails
                // with code 5 and the state stays READY.
                if (device != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    BleConnectTask task = new BleConnectTask(this, device);
                    pendingTasks.add(task);
                    workHandler.post(task);
                    setState(TNTBLEManagerState.CONNECTING);
                } else {
                    failConnection(5);
                }
            }
        } else {
            if (listener != null) {
                listener.onTNTBLEPeripheralConnectionIgnored(this, 6);
            }
        }
    }

    /**
     * 測定者を特定するためのUUIDを生成します。
     * <p>
     * 作成されたUUIDは {@link TNTBLEMessage#saveUuid(UUID)}を利用することで、
     * 体組成計に保存することができます。
     *
     * @return 生成されたUUID
     */
    public UUID createApplicationUUID() {
        // Also records the UUID in the connection log, so getUserResponseUUID returns it even
        // before any connect.
        UUID applicationUuid = UUID.randomUUID();
        insightLog.setServiceUuid(applicationUuid);
        return applicationUuid;
    }

    /**
     * BTLE接続から使用されたリソースを解放します。
     * <p>
     * すべてのタスク（スキャン・接続・転送）を終了し、
     * 指定の体組成計との接続をキャンセルします。
     * <p>
     * 　onDestroy()等で明示的に本メソッドを呼び出して下さい。
     */
    public synchronized void destroy() {
        // Order: stop scanning, close the peripheral and quit the worker looper, then unregister.
        // If the receiver is not registered, for example on a second destroy, the
        // IllegalArgumentException is caught.
        stopLeScan();
        disconnectPeripheral(true);
        try {
            context.unregisterReceiver(stateReceiver);
        } catch (IllegalArgumentException e) {
            e.getMessage();
            e.getStackTrace().toString();
        }
        // Forces NOT_READY even when disconnectPeripheral left a close in progress.
        setState(TNTBLEManagerState.NOT_READY);
    }

    /**
     * 現在のTNTBLEManagerの状態を返します。
     *
     * @return 現在のTNTBLEManagerの状態
     */
    public synchronized int getState() {
        return state;
    }

    /**
     * 体組成計利用者を識別するUUIDを返します。<br/>
     * {@link #createApplicationUUID()}で発行されたUUID、
     * または接続時に指定されたUUIDを返します。
     *
     * @return UUIDを表す文字列（UUIDが設定されていない場合はnullを返す）
     */
    public String getUserResponseUUID() {
        // The UUID comes from the connection log, set by createApplicationUUID or by connect with
        // a non-null UUID.
        if (insightLog != null && insightLog.getUuid() != null) {
            return insightLog.getUuid().toString();
        }
        return null;
    }

    public boolean isInsightLogEnable() {
        return insightLogEnabled;
    }

    /**
     * 状態遷移のイベントを受け取るためのリスナを設定します。
     * 複数のリスナを設定することはできません。
     *
     * @param listener {@link TNTBLEManagerListener}
     */
    public synchronized void setTNTBLEManagerListener(
            final TNTBLEManagerListener listener) {
        setTNTBLEManagerListener(listener, null);
    }

    /**
     * 状態遷移のイベントを受け取るためのリスナを設定します。
     *
     * @param listener        {@link TNTBLEManagerListener}
     * @param listenerHandler リスナの呼び出しに利用するHandler（nullの場合、直接呼び出します）
     */
    public synchronized void setTNTBLEManagerListener(
            final TNTBLEManagerListener listener, Handler listenerHandler) {
        this.listener = listener;
        this.listenerHandler = listenerHandler;
    }

    /**
     * 周辺の体組成計を検索します。<br/>
     * state == {@link TNTBLEManagerState#READY}の場合に呼び出すことができます。
     */
    public synchronized void startScan() {
        // A rejected request reports code 6 to the listener and leaves the state as it is.
        if (state != TNTBLEManagerState.READY) {
            if (listener != null) {
                listener
                        .onTNTBLEPeripheralDiscoverIgnored(
                                this,
                                6);
            }
            return;
        }

        // The state changes before the scan starts, so the first callback is already routed to
        // handleScanResult.
        setState(TNTBLEManagerState.SCANNING);
        beginLeScan();
    }

    /**
     * {@link #startScan()}メソッドにより開始した検索を停止します。
     */
    public synchronized void stopScan() {
        // Only a discovery scan is stopped here; a scan started by connect keeps running.
        if (state == TNTBLEManagerState.SCANNING) {
            stopLeScan();
            setState(TNTBLEManagerState.READY);
        }
    }
}
