package com.didichuxing.upgrade.util;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 本机 ip
 */
public class IpUtil {

    /**
     * The first address of the device that is not a loopback one: IPv4 only for ipVersion 1, IPv6
     * too from 2 on. Empty when there is none.
     */
    public static String getIpAddress(int ipVersion) {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address
                            || ipVersion >= 2 && address instanceof Inet6Address)) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            UpgradeLog.e("UpgradeSDK", "ip: " + e);
        }
        return "";
    }
}
