/*
 * Builds one helper on the application context, which finds the adapter, scans with a timed stop,
 * opens and closes the GATT link and sends orders. connect closes any earlier link and wraps the
 * caller's callback in LinkCallback, which passes every event on. Orders go through writeQueue:
 * write adds one and starts writeNext only when nothing is in flight, and each finished
 * characteristic write calls writeNext again until the queue is empty. The writing flag and the
 * queue are both guarded by the queue's own lock, because callers and GATT callbacks run on
 * different threads. close, and any write that cannot be started, empty the queue and reset the
 * flag.
 */
package com.renvedor.hiband_f3.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.renvedor.hiband_f3.utils.DataUtil;
import com.renvedor.hiband_f3.utils.L;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.UUID;

/**
 * The link to the band: one instance for the whole app. The band offers service FF21; the app
 * writes its orders to FF22 and hears the band on FF23. Orders are written one at a time, each
 * after the band has taken the one before, so orders sent back to back are all delivered.
 */
public class BleHelper {
    private static final String TAG = "BleHelper";
    public static final UUID RX_SERVICE_UUID = BleConstant.RX_SERVICE_UUID;
    private static final long SCAN_PERIOD = 10000;
    private static final int REQUEST_ENABLE_BT = 10010;

    /**
     * The single instance, made lazily by inistance.
     */
    public static BleHelper bleHelper;
    /** 0 disconnected, 1 connecting, 2 connected, 3 services found, 4 notifications on. */
    public static int mConnectionState = 0;
    /**
     * Holds what startLeScan returned, so a scan that failed to start leaves it false;
     * stopScanLeDevice clears it.
     */
    public static boolean mScanning;

    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothGatt mBluetoothGatt;

    private Context context;
    private ScanListener scanListener;
    /**
     * Bound to the main looper, so the scan timeout runs on the main thread whichever thread
     * started the scan.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Orders waiting to be written, oldest first; this list object is also the lock for itself and
     * for writing.
     */
    private final LinkedList<byte[]> writeQueue = new LinkedList<byte[]>();
    /**
     * True from the moment a write chain starts until writeNext finds the queue empty or a write
     * cannot start; while it is true, write only adds to the queue.
     */
    private boolean writing;

    public interface ScanListener {
        void onScanListener(boolean isScaning);
    }

    private BleHelper(Context context) {
        // Keeping the application context means this long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        initialize();
    }

    /**
     * Synchronized so that two threads calling at once still make only one instance; the context
     * of the first call is the one kept, and later contexts are ignored.
     */
    public static synchronized BleHelper inistance(Context context) {
        if (bleHelper == null) {
            bleHelper = new BleHelper(context);
        }
        return bleHelper;
    }

    /**
     * Returns false when there is no Bluetooth manager or adapter; scanning, connecting and pair
     * removal then return without acting.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) {
            mBluetoothAdapter = manager.getAdapter();
        }
        return mBluetoothAdapter != null;
    }

    public boolean bletoothIsOpen() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    public void openBbletooth(Activity activity) {
        // The user's answer comes back to the activity's onActivityResult under REQUEST_ENABLE_BT.
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void startScanLeDevice(BluetoothAdapter.LeScanCallback callback) {
        if (mBluetoothAdapter == null) {
            return;
        }
        // startLeScan returns false when the scan could not start.
        mScanning = mBluetoothAdapter.startLeScan(callback);
    }

    /** Starts a scan that stops by itself after SCAN_PERIOD and tells the scan listener; false stops it now. */
    public void startScanLeDevice(boolean enable, final BluetoothAdapter.LeScanCallback callback) {
        if (!enable) {
            stopScanLeDevice(callback);
            return;
        }
        // The posted stop is never removed, so it fires SCAN_PERIOD (10 s) after each call with
        // true, whatever scan is running at that moment, and the listener hears false even if the
        // scan was already stopped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScanLeDevice(callback);
                if (scanListener != null) {
                    scanListener.onScanListener(false);
                }
            }
        }, SCAN_PERIOD);
        startScanLeDevice(callback);
    }

    public void stopScanLeDevice(BluetoothAdapter.LeScanCallback callback) {
        mScanning = false;
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.stopLeScan(callback);
        }
    }

    /** Opens a GATT link to the band; the callback hears all that the band does. */
    public boolean connect(String address, BluetoothGattCallback callback) {
        // A malformed but non-null address still makes getRemoteDevice throw
        // IllegalArgumentException.
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // Closing first drops any earlier link and its queued orders, so at most one GATT object
        // is held.
        close();
        mConnectionState = 1;
        // autoConnect false asks for a direct connection now; the wrapper lets finished writes
        // drive the queue.
        mBluetoothGatt = device.connectGatt(context, false, new LinkCallback(callback));
        // True only means the attempt was started; whether the band connected arrives later
        // through onConnectionStateChange.
        return mBluetoothGatt != null;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            // Only drops the link; the GATT object and the queue stay until close.
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        // Emptied under the lock, so a write callback that arrives late finds nothing to poll and
        // sets writing back to false.
        synchronized (writeQueue) {
            writeQueue.clear();
            writing = false;
        }
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /** Turns on the band's notifications (FF23); the CCCD write ends in onDescriptorWrite. */
    public static void enableTXNotification(BluetoothGatt gatt, int mode) {
        if (gatt == null) {
            return;
        }
        // A missing service or characteristic, as before service discovery has finished, is only
        // logged.
        BluetoothGattService service = gatt.getService(RX_SERVICE_UUID);
        BluetoothGattCharacteristic tx = service == null ? null : service.getCharacteristic(BleConstant.TX_CHAR_UUID);
        if (tx == null) {
            L.e(TAG, "no tx characteristic");
            return;
        }
        // This only enables delivery on the phone's side; the descriptor write below is what asks
        // the band to send notifications.
        gatt.setCharacteristicNotification(tx, true);
        BluetoothGattDescriptor descriptor = tx.getDescriptor(BleConstant.CCCD);
        // Without the CCCD descriptor, only the local part is done and no onDescriptorWrite
        // follows.
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    public void enableTXNotification(int mode) {
        enableTXNotification(mBluetoothGatt, mode);
    }

    /** Sends an order given as hex text, such as "BB7300"; nothing is sent while there is no link. */
    public void sendData(Context context, String hex) {
        L.e(TAG, "write--" + hex);
        // If the conversion yields null, write drops it.
        write(DataUtil.hexStringToBytes(hex));
    }

    /** The order that switches the band to its update mode, written on the band's order channel. */
    public void writeDFUCharacteristic(byte[] value) {
        // Goes through the same queue as every other order, so it is written only after the orders
        // queued before it.
        write(value);
    }

    public void removePairDevice(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return;
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // removeBond is not in the public API, so it is looked up by reflection; any failure is
        // only logged and the bond stays.
        if (device.getBondState() != BluetoothDevice.BOND_NONE) {
            try {
                Method removeBond = BluetoothDevice.class.getMethod("removeBond");
                removeBond.invoke(device);
            } catch (Exception e) {
                L.e(TAG, "removeBond--" + e);
            }
        }
    }

    private void write(byte[] value) {
        // With no link, or no bytes, the order is dropped rather than kept for later.
        if (mBluetoothGatt == null || value == null) {
            return;
        }
        // Adding and testing writing under one lock means that only the caller who finds writing
        // false starts the chain; later orders are reached through onCharacteristicWrite.
        synchronized (writeQueue) {
            writeQueue.add(value);
            if (writing) {
                return;
            }
            writing = true;
        }
        // Called outside the lock, so the GATT write itself never runs while the queue is locked.
        writeNext();
    }

    private void writeNext() {
        byte[] value;
        synchronized (writeQueue) {
            // poll takes the oldest order, so orders go out in the order they were sent.
            value = writeQueue.poll();
            if (value == null) {
                writing = false;
                return;
            }
        }
        // Read once into a local, so a close that nulls the field midway cannot cause a null
        // dereference between the checks.
        BluetoothGatt gatt = mBluetoothGatt;
        BluetoothGattService service = gatt == null ? null : gatt.getService(RX_SERVICE_UUID);
        BluetoothGattCharacteristic rx = service == null ? null : service.getCharacteristic(BleConstant.RX_CHAR_UUID);
        // writeCharacteristic also returns false while another GATT operation, such as the
        // descriptor write, is still pending.
        if (rx == null || !setAndWrite(gatt, rx, value)) {
            // the link is not ready: what waits is dropped, as while there is no link
            synchronized (writeQueue) {
                writeQueue.clear();
                writing = false;
            }
        }
    }

    private boolean setAndWrite(BluetoothGatt gatt, BluetoothGattCharacteristic rx, byte[] value) {
        // The value is stored on the shared characteristic object right before the write, so
        // nothing may change it between these two calls.
        rx.setValue(value);
        return gatt.writeCharacteristic(rx);
    }

    /** Hands every event on to the given callback, and writes the next order when one is taken. */
    private class LinkCallback extends BluetoothGattCallback {
        private final BluetoothGattCallback callback;

        LinkCallback(BluetoothGattCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            callback.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            callback.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            callback.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The caller is told first, then the next order goes out whatever the status, so a
            // failed write still moves the queue on.
            callback.onCharacteristicWrite(gatt, characteristic, status);
            writeNext();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            callback.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Not tied to the queue: a finished descriptor write does not start any queued orders.
            callback.onDescriptorWrite(gatt, descriptor, status);
        }
    }
}
