/*
 * Scans the system's network interfaces and returns the first IPv4 address found on an interface
 * that is up and not loopback.
 */
package com.tormeria.smartband.burypoint.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetWorkUtils {

    /**
     * The IPv4 address of this device on its active network, or "" when it has none.
     */
    public static String getDeviceIp() {
        try {
            // Interface order comes from the system, so with several active networks, such as
            // Wi-Fi and mobile, which address wins is not fixed; if the system reports no
            // interface list, Collections.list throws and the catch yields the empty result.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
