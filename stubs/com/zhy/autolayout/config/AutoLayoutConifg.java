// Stand-in for the unserved zhy autolayout library: its size conversion, here the identity.
package com.zhy.autolayout.config;

/** Size conversion without screen scaling. */
public class AutoLayoutConifg {

    /** Returns the size unchanged. */
    public static int getConvertSize(int size) {
        return size;
    }
}
