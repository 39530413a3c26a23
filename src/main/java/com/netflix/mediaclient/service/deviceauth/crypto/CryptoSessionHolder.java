/*
 * Holds the process-wide DeviceAuthSession and creates it at most once. init builds the session
 * from the supplied handler, agent, tracker and listener, publishes it in instance and then starts
 * it, all under the class monitor, which BackgroundTimeoutWatcher and ConnectivityCheckTask also
 * take before reading instance. getInstance hands out that same object for the one accepted type.
 */
package com.netflix.mediaclient.service.deviceauth.crypto;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.ActivityTracker;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthListener;
import com.netflix.mediaclient.util.DeviceUtil;

public abstract class CryptoSessionHolder {
    /**
     * Null until init constructs a session; getInstance returns it as is, so a caller can receive
     * null before init.
     */
    public static DeviceAuthSession instance;
    
    static String createMessage;
    
    static String initDoneMessage;
    
    static String alreadyRunningMessage;
    
    static String alreadyInitMessage;
    
    static String otherLogTag;
    
    static String initMessage;
    
    static String logTag;
    
    static String invalidTypeMessage;

    static {
        initStrings(false);
    }

    public static synchronized void init(CryptoErrorHandler errorHandler, DeviceAuthAgent2 deviceAuthAgent, ActivityTracker appState, DeviceAuthListener deviceAuthListener) throws UnsupportedSchemeException {
        // A repeated call either throws or, when DeviceUtil.tabletFlag is set, logs and returns,
        // and in both cases the first session stays in place.
        if (instance != null) {
            if (!DeviceUtil.tabletFlag) {
                throw new IllegalStateException(alreadyInitMessage);
            }
            Log.error(logTag, alreadyRunningMessage);
            return;
        }
        Log.debug(logTag, createMessage);
        // Assigned before start is called, so once init returns, readers that take the class
        // monitor see the started session.
        CryptoSessionHolder.instance = new DeviceAuthSession(deviceAuthAgent, deviceAuthListener, errorHandler, appState);
        Log.debug(otherLogTag, initMessage);
        instance.start(false);
        Log.debug(logTag, initDoneMessage);
    }

    public static synchronized DeviceAuthSession getInstance(int type) {
        // Any type other than 1 throws, even when a session exists.
        if (type != 1) {
            throw new IllegalStateException(invalidTypeMessage);
        }
        return instance;
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        CryptoSessionHolder.createMessage = ConnectivityCheckTask.decodeString("");
        CryptoSessionHolder.initDoneMessage = ConnectivityCheckTask.decodeString("");
        CryptoSessionHolder.alreadyRunningMessage = ConnectivityCheckTask.decodeString("");
        CryptoSessionHolder.alreadyInitMessage = ConnectivityCheckTask.decodeString("");
        CryptoSessionHolder.otherLogTag = ConnectivityCheckTask.decodeString("");
        CryptoSessionHolder.initMessage = ConnectivityCheckTask.decodeString("");
        CryptoSessionHolder.logTag = ConnectivityCheckTask.decodeString("");
        CryptoSessionHolder.invalidTypeMessage = ConnectivityCheckTask.decodeString("");
    }
}
