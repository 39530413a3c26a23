/*
 * Runs the delayed check that BackgroundTimeoutWatcher posts, and provides decodeString, which
 * every class here uses to build its log and protocol strings. When the check fires and appState
 * reports a started activity, it clears the watcher's scheduled flag and cancels any queued copy
 * of pendingCheck; otherwise it tells the DRM manager in CryptoSessionHolder.instance that the app
 * timed out.
 */
package com.netflix.mediaclient.service.deviceauth.crypto;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.ActivityTracker;

class ConnectivityCheckTask implements Runnable {
    static String logTag;
    
    static String connectedMessage;
    
    static String checkMessage;
    
    static String disconnectedMessage;

    final BackgroundTimeoutWatcher watcher;

    public static char[] xorTable;

    static {
        initStrings(false);
    }

    ConnectivityCheckTask(BackgroundTimeoutWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        BaseDrmManager drmManager;
        if (Log.enabled) {
            String tag = logTag;
            Object[] objArr = new Object[1];
            ActivityTracker activityTracker = this.watcher.appState;
            // The logged flag is the negation of the started state used for the decision below.
            boolean notStarted = !activityTracker.hasStartedActivities();
            objArr[0] = Boolean.valueOf(notStarted);
            Log.debugFormat(tag, checkMessage, objArr);
        }
        BackgroundTimeoutWatcher backgroundTimeoutWatcher = this.watcher;
        boolean started = backgroundTimeoutWatcher.appState.hasStartedActivities();
        if (started) {
            Log.debug(logTag, connectedMessage);
            // Clearing the flag lets the next background event post afresh instead of taking the
            // cancel-and-repost path.
            backgroundTimeoutWatcher.scheduled.set(false);
            Runnable pendingCheck = backgroundTimeoutWatcher.pendingCheck;
            if (pendingCheck != null) {
                backgroundTimeoutWatcher.handler.removeCallbacks(pendingCheck);
            }
        } else {
            Log.debug(logTag, disconnectedMessage);
            // Same class monitor as CryptoSessionHolder's synchronized methods, so an init in
            // progress finishes before instance is read.
            synchronized (CryptoSessionHolder.class) {
                drmManager = CryptoSessionHolder.instance;
            }
            drmManager.onAppTimeout();
        }
    }


    // Strings are stored XOR-masked with a generated key table.
    public static String decodeString(String encoded) {
        // The key table is built once, on the first call, which happens while whichever class
        // decodes first is loading; each entry comes from the previous one through the recurrence
        // below, and the % 63 keeps every entry between 0 and 62.
        if (ConnectivityCheckTask.xorTable == null) {
            ConnectivityCheckTask.xorTable = new char[32767];
            char x = 3;
            int i = 0;
            while (i < 32767) {
                x = (char) ((((char) (x ^ i)) + x + 76) % 63);
                ConnectivityCheckTask.xorTable[i] = x;
                i = i + 1;
            }
        }
        char[] result = new char[encoded.length()];
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < encoded.length(); i++) {
            // Each char is XORed with the table entry at its own index, so input longer than 32767
            // chars indexes past the table and throws; the += onto a fresh zero-filled array acts
            // as plain assignment.
            result[i] += chars[i] ^ ConnectivityCheckTask.xorTable[i];
        }
        return new String(result);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        checkMessage = decodeString("");
        logTag = decodeString("");
        disconnectedMessage = decodeString("");
        connectedMessage = decodeString("");
    }
}
