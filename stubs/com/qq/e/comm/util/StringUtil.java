/*
 * Stand-in for the GDT ad SDK (com.qq.e; not served by the package registry), and an ad service is
 * not rebuilt here. Written from this app's calls only: it serves no ads; every load reports "no
 * fill" to its listener on the main thread.
 */
package com.qq.e.comm.util;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
