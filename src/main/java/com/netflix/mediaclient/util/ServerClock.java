/*
 * Estimates the current server time from two values saved in preferences: a server time, and the
 * local time at which it was saved. getServerTimeMillis loads them on first use through the
 * application context of the shared platform client context. It then adds the local time that has
 * passed since the save. Keys and log text are static strings set by initStrings when the class
 * loads.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.PlatformContextHolder;

public abstract class ServerClock
{
    static String logMessage;
    static String logTag;
    static String offsetKey;
    public static long savedAtMillis;
    static String startTimeKey;
    public static long cachedServerTime;
    
    static {
        savedAtMillis = 0L;
        initStrings(false);
    }
    
    public static long getServerTimeMillis() {
        // Zero means not loaded. If there is no platform context or application context, the value
        // stays zero and loading is tried again on the next call.
        if (ServerClock.cachedServerTime == 0L) {
            if (Log.enabled) {
                Log.warn(ServerClock.logTag, ServerClock.logMessage);
            }
            final long currentTimeMillis = System.currentTimeMillis();
            Context context;
            if (PlatformContextHolder.getPlatformClientContext() == null) {
            	context = null;
            }
            else {
                context = PlatformContextHolder.getPlatformClientContext().getApplicationContext();
            }
            if (context != null) {
                // A missing entry defaults to the current local time. With nothing saved, both
                // values equal now and the result follows the local clock.
                ServerClock.cachedServerTime = PrefsUtils.getLong2(context, ServerClock.startTimeKey, currentTimeMillis);
                ServerClock.savedAtMillis = PrefsUtils.getLong2(context, ServerClock.offsetKey, currentTimeMillis);
            }
        }
        // For example, a server time of 5000 saved at local time 1000, with now at 1600, gives 600
        // elapsed and a result of 5600.
        long n = System.currentTimeMillis() - ServerClock.savedAtMillis;
        long n2;
        if (n >= 0L) {
            n2 = ServerClock.cachedServerTime;
        }
        else {
            // the clock is behind the saved time, so measure from the client context's time instead
            n = System.currentTimeMillis() - ((PlatformContextHolder.getPlatformClientContext() == null) ? 0L : PlatformContextHolder.getPlatformClientContext().getStartTimeMillis());
            n2 = ServerClock.cachedServerTime;
        }
        return n2 + n;
    }
    
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        ServerClock.logTag = WebUtils.decode("");
        ServerClock.startTimeKey = WebUtils.decode("");
        ServerClock.logMessage = WebUtils.decode("");
        ServerClock.offsetKey = WebUtils.decode("");
    }
}
