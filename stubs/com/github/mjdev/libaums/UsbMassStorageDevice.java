// Stand-in for com.github.mjdev.libaums.UsbMassStorageDevice (libaums, not served by the registry). It lists the
// USB mass-storage devices (class 8, SCSI subclass 6, bulk-only protocol 80) that the host's UsbManager reports;
// there is no SCSI or FAT driver here, so init fails with an IOException and a device yields no partitions.
package com.github.mjdev.libaums;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.github.mjdev.libaums.partition.Partition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UsbMassStorageDevice {
    private static final int SUBCLASS_SCSI = 6;
    private static final int PROTOCOL_BULK_ONLY = 80;

    private final UsbDevice usbDevice;
    private final List<Partition> partitions = new ArrayList<>();

    private UsbMassStorageDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public static UsbMassStorageDevice[] getMassStorageDevices(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        List<UsbMassStorageDevice> devices = new ArrayList<>();
        if (usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                for (int i = 0; i < device.getInterfaceCount(); i++) {
                    UsbInterface usbInterface = device.getInterface(i);
                    if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_MASS_STORAGE
                            && usbInterface.getInterfaceSubclass() == SUBCLASS_SCSI
                            && usbInterface.getInterfaceProtocol() == PROTOCOL_BULK_ONLY) {
                        devices.add(new UsbMassStorageDevice(device));
                        break;
                    }
                }
            }
        }
        return devices.toArray(new UsbMassStorageDevice[0]);
    }

    public void init() throws IOException {
        throw new IOException("No mass-storage driver for " + usbDevice.getDeviceName());
    }

    public List<Partition> getPartitions() {
        return partitions;
    }

    /** Releases the device; with no driver there is nothing open, so the partitions are just dropped. */
    public void close() {
        partitions.clear();
    }
}
