/*
 * Stand-in for the wrist band, a device that cannot be had here. It plays the band at the
 * Bluetooth level the app uses, under Robolectric's Bluetooth shadows: it answers a scan as
 * "CUBOT S1" at the address it is given, accepts a GATT link, offers service FF21 with the write
 * characteristic FF22 and the notify characteristic FF23 (with its CCCD), records every frame the
 * app writes, and answers each order with the frames its caller gave for it, one notification a
 * frame, through the app's own GATT callback. It holds no data of its own.
 */
package com.renvedor.band;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.renvedor.hiband_f3.utils.DataUtil;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BandStandIn {
    public static final String NAME = "CUBOT S1";
    public static final UUID SERVICE = UUID.fromString("0000FF21-0000-1000-8000-00805F9B34FB");
    public static final UUID WRITE = UUID.fromString("0000FF22-0000-1000-8000-00805F9B34FB");
    public static final UUID NOTIFY = UUID.fromString("0000FF23-0000-1000-8000-00805F9B34FB");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final String address;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** order prefix (hex) to the frames the band answers it with, each list used in turn */
    private final Map<String, LinkedList<List<String>>> answers = new LinkedHashMap<>();
    private final List<String> written = new ArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;

    public BandStandIn(String address) {
        this.address = address;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(NAME);
        shadowDevice.setGattConnectionInterceptor(this::linked);
    }

    /** The band answers an order that starts with the given hex with these frames, once. */
    public BandStandIn answer(String order, String... frames) {
        answers.computeIfAbsent(order.toUpperCase(), k -> new LinkedList<>()).add(Arrays.asList(frames));
        return this;
    }

    /** Reports the band to every scan the app runs now, as a real band advertising would. */
    public void advertise(int rssi) {
        for (BluetoothAdapter.LeScanCallback callback :
                new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            callback.onLeScan(device, rssi, new byte[0]);
        }
    }

    /** A frame the band sends by itself (a key press, a live reading). */
    public void send(String frame) {
        handler.post(() -> notifyApp(frame));
    }

    /** The link drops, as when the band goes out of range for a moment; it can be linked again. */
    public void dropLink() {
        if (gatt != null) {
            appCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    /** Every frame the app wrote, as upper-case hex. */
    public List<String> written() {
        return written;
    }

    public String address() {
        return address;
    }

    private void linked(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadowGatt = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notify);
        appCallback = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                appCallback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                appCallback.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                String frame = hex(c.getValue());
                appCallback.onCharacteristicWrite(g, c, status);
                received(frame);
            }
        });
        // the band takes the link a moment after the app asks for it
        handler.post(() -> {
            if (gatt == newGatt) {
                appCallback.onConnectionStateChange(newGatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            }
        });
    }

    /** The longest order prefix given for this frame picks the answer. */
    private void received(String frame) {
        written.add(frame);
        LinkedList<List<String>> best = null;
        int bestLength = -1;
        for (Map.Entry<String, LinkedList<List<String>>> entry : answers.entrySet()) {
            if (frame.startsWith(entry.getKey()) && !entry.getValue().isEmpty() && entry.getKey().length() > bestLength) {
                best = entry.getValue();
                bestLength = entry.getKey().length();
            }
        }
        if (best != null) {
            List<String> frames = best.size() > 1 ? best.poll() : best.peek();
            for (String reply : frames) {
                send(reply);
            }
        }
    }

    private void notifyApp(String frame) {
        if (gatt == null) {
            return;
        }
        BluetoothGattCharacteristic notify = gatt.getService(SERVICE) == null ? null
                : gatt.getService(SERVICE).getCharacteristic(NOTIFY);
        if (notify == null) {
            return;
        }
        byte[] value = bytes(frame);
        notify.setValue(value);
        appCallback.onCharacteristicChanged(gatt, notify, value);
    }

    /** Band frames are BB, order|0x80, length, data, then one check byte, added here when missing. */
    static byte[] bytes(String frame) {
        byte[] data = frame.isEmpty() ? new byte[0] : DataUtil.hexStringToBytes(frame);
        int n = data.length;
        if (n >= 3 && n == 3 + (data[2] & 0xFF)) {
            byte[] framed = Arrays.copyOf(data, n + 1);
            int sum = 0;
            for (byte b : data) {
                sum += b & 0xFF;
            }
            framed[n] = (byte) sum;
            return framed;
        }
        return data;
    }

    static String hex(byte[] value) {
        StringBuilder builder = new StringBuilder();
        for (byte b : value) {
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }
}
