/*
 * Arms a one-minute check on the main thread whenever the app goes to the background, and also on
 * creation when no activity has started yet. The check is a ConnectivityCheckTask that reads
 * appState when it fires. pendingCheck holds the single Runnable that is posted and cancelled, and
 * scheduled records whether a background post is outstanding. A return to the foreground clears
 * the flag, cancels the post and calls onAppStopped on the DRM manager held in
 * CryptoSessionHolder.instance.
 */
package com.netflix.mediaclient.service.deviceauth.crypto;

import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.ActivityTracker;
import com.netflix.mediaclient.android.app.AppStateEvent;
import com.netflix.mediaclient.android.app.AppStateListener;
import com.netflix.msl.client.error.RestoreKeyFailedException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTimeoutWatcher implements AppStateListener {
    /**
     * Created lazily and then reused by this class, so removeCallbacks targets the same Runnable
     * object that was posted.
     */
    public Runnable pendingCheck;
    
    static String onStartMessage;
    
    static String alreadyScheduledMessage;
    
    static String nullArgMessage;
    
    static String scheduleMessage;
    
    static String logTag;
    
    static String delayMessage;
    
    static String onStopMessage;


    public final ActivityTracker appState;

    public final ArrayList<Object> items;

    public final Handler handler;

    /**
     * Set true by the first background event and false by a foreground event or by a check that
     * finds an activity started; the constructor's initial post does not set it.
     */
    public final AtomicBoolean scheduled;

    static {
        initStrings(false);
    }

    public BackgroundTimeoutWatcher(ActivityTracker appState) {
        this.items = new ArrayList<>();
        // Bound to the main looper, so the check runs on the main thread whichever thread posts
        // it.
        this.handler = new Handler(Looper.getMainLooper());
        this.scheduled = new AtomicBoolean(false);

        if (appState == null) {
            throw new IllegalArgumentException(nullArgMessage);
        } else {
            this.appState = appState;
            // Registered before the start test, so later background and foreground events act on
            // the pendingCheck created here.
            this.appState.addListener(this);
            if (!this.appState.hasStartedActivities()) {
                if (Log.enabled) {
                    // The 60 passed to the format is in seconds and matches the 60000 ms delay
                    // below.
                    Log.debugFormat(logTag, delayMessage, 60);
                }
                // Check again after 60 seconds whether any activity has started.
                this.pendingCheck = new ConnectivityCheckTask(this);
                this.handler.postDelayed(this.pendingCheck, 60000);
            }
        }
    }

    @Override
    public final void onAppBackground(AppStateEvent event) {
        Log.debug(logTag, onStartMessage);
        // Locking on the flag makes the test-and-post atomic between concurrent background events;
        // a second event while one is pending cancels and reposts, so the minute restarts from the
        // latest event instead of queueing two checks.
        synchronized (this.scheduled) {
            if (this.pendingCheck == null) {
                this.pendingCheck = new ConnectivityCheckTask(this);
            }
            if (this.scheduled.get()) {
                Log.warn(logTag, alreadyScheduledMessage);
                this.handler.removeCallbacks(this.pendingCheck);
            } else {
                this.scheduled.set(true);
            }
            if (Log.enabled) {
                Log.debugFormat(logTag, scheduleMessage, 60);
            }
            this.handler.postDelayed(this.pendingCheck, 60000);
        }
    }

    @Override
    public final void onAppForeground(AppStateEvent event) {
        Log.debug(logTag, onStopMessage);
        this.scheduled.set(false);
        if (this.pendingCheck != null) {
            this.handler.removeCallbacks(this.pendingCheck);
        }
        try {
            BaseDrmManager drmManager;
            // Reads the instance under the same class monitor that CryptoSessionHolder's static
            // synchronized methods hold, so it waits for an init in progress to finish.
            synchronized (CryptoSessionHolder.class) {
                drmManager = CryptoSessionHolder.instance;
            }
            drmManager.onAppStopped();
        } catch (RestoreKeyFailedException e) {
            // ignored
        }
    }

    /**
     * Assigns every message field from decodeString; passing true runs the assignments twice with
     * the same result, and the static block calls it with false when the class loads.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        BackgroundTimeoutWatcher.delayMessage = ConnectivityCheckTask.decodeString("");
        BackgroundTimeoutWatcher.nullArgMessage = ConnectivityCheckTask.decodeString("");
        BackgroundTimeoutWatcher.logTag = ConnectivityCheckTask.decodeString("");
        BackgroundTimeoutWatcher.onStopMessage = ConnectivityCheckTask.decodeString("");
        BackgroundTimeoutWatcher.alreadyScheduledMessage = ConnectivityCheckTask.decodeString("");
        BackgroundTimeoutWatcher.onStartMessage = ConnectivityCheckTask.decodeString("");
        BackgroundTimeoutWatcher.scheduleMessage = ConnectivityCheckTask.decodeString("");
    }
}
