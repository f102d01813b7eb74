package app.magic.com.ui;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * The device's MAC address, as the login screen shows it and every request sends it: eth0 first,
 * then wlan0, then any interface that has one.
 */
public class UID {

    private static String mac;

    public static String getEthMac() {
        if (mac == null) {
            String found = readSys("eth0");
            if (found == null) found = fromInterface("eth0");
            if (found == null) found = readSys("wlan0");
            if (found == null) found = fromInterface("wlan0");
            if (found == null) found = fromInterface(null);
            mac = found != null ? found : "00:00:00:00:00:00";
        }
        return mac;
    }

    private static String readSys(String name) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/" + name + "/address"))) {
            String line = reader.readLine();
            if (line != null && line.trim().length() == 17 && !line.trim().equals("00:00:00:00:00:00")) {
                return line.trim().toUpperCase(Locale.ROOT);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String fromInterface(String name) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (name != null && !name.equalsIgnoreCase(ni.getName())) continue;
                byte[] bytes = ni.getHardwareAddress();
                if (bytes == null || bytes.length != 6) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format("%02X", b));
                }
                if (!sb.toString().equals("00:00:00:00:00:00")) return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
