/*
 * Stand-in for the SYNONOR Bluetooth LE body composition scale (test and demo use only): puts a
 * FakeScale on the air of a Robolectric (4.18) sandbox through Robolectric's Bluetooth shadows.
 * The adapter is switched on; the scale advertises "TNT_PAIR" to the app's LE scan callbacks;
 * every GATT client the app opens to its address gets the scale's vendor service (all three
 * service variants the app may choose) and a wrapped callback through which the scale sees each
 * written chunk and sends its responses as notifications, always later, from the main looper.
 * Reading the notification descriptor bonds the phone with the scale, as on a phone.
 *
 * Use: FakeScaleBluetooth air = FakeScaleBluetooth.install(scale); start the app's connection;
 * air.runUntil(() -> done, 10000) runs the main looper (the app's work threads run by
 * themselves) and advertises while the app scans.
 *
 * This part lives beside the tests (src/test/java) rather than in stubs/ because it needs
 * Robolectric, which is on the test class path only; the scale itself (FakeScale, its codec and
 * MeasurementInput) is in stubs/com/synonor/stub/scale.
 */
package com.synonor.stub.scale;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Each instance owns one scale and at most one live Connection, and routes every event the scale
 * produces through the main-looper Handler, so the app only sees it when the looper is idled.
 */
public final class FakeScaleBluetooth {

    /** Service and characteristic UUIDs of the three variants (BleUuidPattern A, B, C). */
    private static final String[][] PATTERNS = {
            {"273e510f-6b90-4779-83b8-b8bf1dadac35", "273e5108-6b90-4779-83b8-b8bf1dadac35"},
            {"273e510e-6b90-4779-83b8-b8bf1dadac35", "273e5107-6b90-4779-83b8-b8bf1dadac35"},
            {"273e510d-6b90-4779-83b8-b8bf1dadac35", "273e5108-6b90-4779-83b8-b8bf1dadac35"},
    };
    /**
     * The standard Client Characteristic Configuration descriptor; every variant's characteristic
     * gets one, so the app can read or write it whichever variant it picks.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Response frames are cut into pieces of at most 20 bytes before notification, the value size
     * that fits the default 23-byte ATT MTU.
     */
    private static final int CHUNK = 20;

    private final Context context;
    private final FakeScale scale;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    /**
     * Posting here defers delivery until runUntil idles the main looper, so a response never
     * reaches the app while it is still inside its own write callback.
     */
    private final Handler air = new Handler(Looper.getMainLooper());
    /**
     * An identity set, so each callback object gets the advertisement once whatever its equals
     * does; nothing is ever removed, so a callback object registered again is not served again.
     */
    private final Set<BluetoothAdapter.LeScanCallback> served =
            Collections.newSetFromMap(new IdentityHashMap<BluetoothAdapter.LeScanCallback, Boolean>());
    /**
     * Volatile because it is set wherever the app opens its GATT client and read from main-looper
     * tasks and from the scale's Link.
     */
    private volatile Connection connection;

    private FakeScaleBluetooth(Context context, FakeScale scale) {
        this.context = context;
        this.scale = scale;
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(scale.address);
        shadowOf(device).setName(FakeScale.ADVERTISED_NAME);
        // The bond state mirrors scale.bonded, so a scale created already bonded skips the bonding
        // step in onDescriptorRead.
        shadowOf(device).setBondState(scale.bonded ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE);
        // Every GATT client the app opens to this device passes through onNewGatt.
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
        // The scale's outgoing path: frames go to the current connection and are dropped when
        // there is none; a disconnect is posted, so the app sees the drop later and
        // onConnectionStateChange then clears the connection.
        scale.link = new FakeScale.Link() {
            @Override
            public void send(byte[] frame) {
                // Read once into a local, so a concurrent clear between the null check and the
                // call cannot leave it null.
                Connection c = connection;
                if (c != null) {
                    c.notify(frame);
                }
            }

            @Override
            public void disconnect() {
                Connection c = connection;
                if (c != null) {
                    air.post(() -> shadowOf(c.gatt).notifyDisconnection(scale.address));
                }
            }
        };
    }

    /** Switches Bluetooth on and puts the scale in range. Call before the app builds its TNTBLEManager. */
    public static FakeScaleBluetooth install(FakeScale scale) {
        // Uses the Robolectric application, so this only works inside a running Robolectric
        // sandbox.
        return new FakeScaleBluetooth(RuntimeEnvironment.getApplication(), scale);
    }

    public BluetoothDevice device() {
        return device;
    }

    /** Delivers the advertisement to every LE scan the app has started since the last call. */
    public void advertise() {
        // The shadow lists the callbacks registered now; add returns false for any already served,
        // so repeated calls from runUntil advertise only to new scans.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            if (served.add(callback)) {
                air.post(() -> callback.onLeScan(device, -55, scanRecord()));
            }
        }
    }

    /** The advertising data: flags, then the complete local name. */
    static byte[] scanRecord() {
        byte[] name = FakeScale.ADVERTISED_NAME.getBytes(StandardCharsets.US_ASCII);
        // Two AD structures: flags (length, type, value = 3 bytes) and the complete local name
        // (length, type, then the name). Each length byte counts the type byte plus the data,
        // hence 2 for flags and 1 + name.length for the name.
        byte[] record = new byte[3 + 2 + name.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (1 + name.length);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, name.length);
        return record;
    }

    /**
     * Runs the main looper, advertising while the app scans, until done holds; fails after
     * timeoutMillis of real time. Delayed tasks (scan restarts, timeouts) stay dormant because
     * the clock is not advanced.
     */
    public void runUntil(BooleanSupplier done, long timeoutMillis) {
        // Wall-clock time, not the Robolectric clock, which this loop never advances.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Advertising before idling lets a scan started during the previous idle receive its
            // advertisement in this round.
            advertise();
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Checked only after done, so an exchange finishing on the last round still passes;
            // the failure lists the request types the scale saw, in hexadecimal.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the scale exchange did not finish; requests seen: " + hex(scale.requestTypes()));
            }
            try {
                // A short sleep gives the app's work threads time to post their results back to
                // the main looper.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // Restores the interrupt status and returns early, without checking done again.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Formats each type as four uppercase hex digits, space separated: [0x2010, 0x3000] gives
     * "2010 3000"; an empty list gives "".
     */
    private static String hex(java.util.List<Integer> types) {
        StringBuilder sb = new StringBuilder();
        for (int t : types) {
            sb.append(String.format("%04X ", t));
        }
        return sb.toString().trim();
    }

    private void onNewGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        // All three variants go on every GATT client, so discovery finds whichever service the app
        // looks for.
        for (String[] pattern : PATTERNS) {
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(pattern[0]),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(pattern[1]),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                            | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
            // The descriptor starts with notifications off, as on a fresh connection.
            cccd.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            characteristic.addDescriptor(cccd);
            service.addCharacteristic(characteristic);
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(characteristic);
        }
        // The app's callback is captured before being replaced, so every shadow event passes
        // through the Connection first and is then forwarded.
        Connection c = new Connection(gatt, shadow.getGattCallback());
        shadow.setGattCallback(c);
        // A newer GATT replaces the older one here; the older one's pending tasks then see
        // connection != this and drop themselves.
        connection = c;
        // the link comes up later, as on a phone
        air.post(() -> {
            // If another GATT was opened or this one disconnected before the post ran, the stale
            // client is never reported as connected.
            if (connection == c) {
                shadow.notifyConnection(scale.address);
            }
        });
    }

    /** The app's callback, wrapped: the scale sees every write and answers with notifications. */
    private final class Connection extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        /**
         * One reassembler per connection, so a partial frame left from an earlier connection
         * cannot join the new one.
         */
        final ScaleFrames.Reassembler reassembler = new ScaleFrames.Reassembler();
        /**
         * The characteristic the app last wrote; responses go out as its notifications. It stays
         * null until the first write, so frames sent before then are dropped.
         */
        volatile BluetoothGattCharacteristic written;

        Connection(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        /** Sends a response frame as notifications of the characteristic the app writes to. */
        void notify(byte[] frame) {
            BluetoothGattCharacteristic target = written;
            if (target == null) {
                return;
            }
            // Chunks are posted one per task; the Handler runs them in posting order, so the app
            // receives them in frame order.
            for (byte[] chunk : ScaleFrames.chunk(frame, CHUNK)) {
                air.post(() -> {
                    // Drops chunks meant for a connection that was replaced or disconnected after
                    // they were posted.
                    if (connection != this) {
                        return;
                    }
                    // a separate instance, so the app's own writes cannot change the value on the way
                    BluetoothGattCharacteristic n = new BluetoothGattCharacteristic(target.getUuid(),
                            target.getProperties(), target.getPermissions());
                    n.setValue(chunk);
                    app.onCharacteristicChanged(gatt, n);
                });
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The value is copied before the app's callback runs, so whatever the app then writes
            // into the characteristic does not change what the scale receives.
            byte[] chunk = characteristic.getValue().clone();
            written = characteristic;
            app.onCharacteristicWrite(g, characteristic, status);
            // A write may complete zero, one or several frames; each frame may produce several
            // responses, each notified in turn.
            for (byte[] frame : reassembler.feed(chunk)) {
                for (byte[] response : scale.onFrame(frame)) {
                    notify(response);
                }
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status, byte[] value) {
            // Routes the value-carrying form to the three-argument one, so bonding happens on
            // either dispatch.
            onDescriptorRead(g, descriptor, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorRead(g, descriptor, status);
            // Only the first read while unbonded bonds; later reads are only forwarded.
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                // reading the descriptor of the encrypted service bonds phone and scale
                shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
                // Keeps the scale's own bond flag in step with the device.
                scale.bonded = true;
                Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED);
                intent.putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING);
                context.sendBroadcast(intent);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Cleared only when this is the current connection, so a late disconnect of an older
            // client cannot drop a newer one; it is cleared before forwarding, so Link sends
            // nothing once the app handles the drop.
            if (newState == BluetoothProfile.STATE_DISCONNECTED && connection == this) {
                connection = null;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }
    }
}
