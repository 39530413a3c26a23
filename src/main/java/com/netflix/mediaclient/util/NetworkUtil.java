/*
 * Checks the device's active network through ConnectivityManager: isNetworkAvailable needs it
 * connected, while isNetworkConnectingOrConnected also accepts one still connecting. Both use the
 * same lookup and give false for a null Context, a missing service, a SecurityException while
 * reading the network, or no active network. The log strings are assigned by initStrings when the
 * class loads.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.mediaclient.Log;

public abstract class NetworkUtil {
    static String networkErrorMessage;
    static String connectivityServiceName;
    static String logTag;

    static {
        initStrings(false);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // The service is looked up by class on the application context.
        ConnectivityManager connectivityManager = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager == null) {
            return false;
        }
        try {
            // Reading the active network needs ACCESS_NETWORK_STATE; without it the
            // SecurityException is logged, activeNetworkInfo stays null and the result is false.
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            Log.errorFormat(logTag, networkErrorMessage, new Object[] {e});
        }
        if (activeNetworkInfo == null) {
            return false;
        }
        // True only for a fully connected network, not one still connecting.
        return activeNetworkInfo.isConnected();
    }

    public static boolean isNetworkConnectingOrConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager == null) {
            return false;
        }
        try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            Log.errorFormat(logTag, networkErrorMessage, new Object[] {e});
        }
        if (activeNetworkInfo == null) {
            return false;
        }
        // Also true while the network is still connecting, so a link not yet usable passes.
        return activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Assigns the string fields by WebUtils.decode; with true it first runs the false pass and
     * then assigns them again.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        networkErrorMessage = WebUtils.decode("");
        connectivityServiceName = WebUtils.decode("");
        logTag = WebUtils.decode("");
    }
}
