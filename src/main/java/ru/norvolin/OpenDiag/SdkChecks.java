/*
 * Wraps comparisons of Build.VERSION.SDK_INT against named version codes so callers can branch on
 * the device's API level. Each atLeast method is true on that level and on every newer one, and
 * the Ext methods add a check on Main.targetSdkVersion.
 */
package ru.norvolin.OpenDiag;

import android.os.Build;

/**
 * Android API level checks.
 */
final class SdkChecks {

    static boolean atLeastApi14() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    static boolean atLeastApi16() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    static boolean atLeastApi17() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    static boolean atLeastApi21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    static boolean atLeastApi23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    static boolean atLeastApi24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    static boolean atLeastApi26() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    static boolean atLeastApi28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * The Ext checks also require Main.targetSdkVersion above 29. Otherwise they return false even on a
     * newer device.
     */
    static boolean atLeastApi29Ext() {
        // The test is strict, so a targetSdkVersion of exactly 29 fails; with 30 on an API 29
        // device this returns true, and with 30 on an API 28 device it returns false.
        return Main.targetSdkVersion > 29 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    static boolean atLeastApi31Ext() {
        return Main.targetSdkVersion > 29 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    static boolean atLeastApi33Ext() {
        return Main.targetSdkVersion > 29 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    static boolean atLeastApi34Ext() {
        return Main.targetSdkVersion > 29 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * The app's notification settings screen (Settings.ACTION_APP_NOTIFICATION_SETTINGS) exists
     * from API 26.
     */
    static boolean notificationSettingsSupported() {
        return atLeastApi26();
    }

    /**
     * ICE_CREAM_SANDWICH_MR1 is API 15, so this is exactly the opposite of atLeastApi16: an API 15
     * device gives true, an API 16 device gives false.
     */
    static boolean isBelowApi16() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }
}
