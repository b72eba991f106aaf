package com.daltedor.yixiuge;

import java.net.InetAddress;
import java.net.UnknownHostException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric host side: only IP literals count as numeric addresses. The stock shadow resolves host
 * names, which sends the OSS SDK down its IP-address path for the stand-in host.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericOnlyInetAddressUtils {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(address.matches("[0-9.]+") || address.indexOf(':') >= 0)) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
