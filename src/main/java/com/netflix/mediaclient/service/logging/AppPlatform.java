/*
 * Supplies the logging library with facts about the running app and device: the logging schema and
 * source, the clock and UTC offset, the OS level, version strings, and whether the user is
 * interacting right now. LoggerInitializer.init builds an instance and passes it to
 * Logger.INSTANCE.start. The local logger and error reporter fields each receive this instance
 * when they are built. The interaction mode depends on activityTracker, which is public and stays
 * null until other code assigns it. The string fields are set by initStrings when the class loads,
 * and the getters return whatever that call stored.
 */
package com.netflix.mediaclient.service.logging;

import android.os.Build;

import com.netflix.cl.NetflixAppPlatform;
import com.netflix.cl.Platform;
import com.netflix.cl.model.AllocationMode;
import com.netflix.cl.model.ComputationMode;
import com.netflix.cl.model.InteractionMode;
import com.netflix.cl.model.LoggingSchema;
import com.netflix.cl.model.LoggingSource;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.ActivityTracker;
import com.netflix.mediaclient.service.PlatformContextHolder;

import java.util.Date;
import java.util.TimeZone;

public final class AppPlatform implements NetflixAppPlatform.NetflixAppPlatformImpl {
    /**
     * These static strings are not final, so a later initStrings call can assign them again; every
     * getter and log call below reads them at call time.
     */
    static String SCHEMA_VERSION;
    static String TAG;
    static String APP_VERSION;
    static String NOT_RUNNING_MESSAGE;
    static String USER_AGENT;
    static String RUNNING_MESSAGE;
    static String NO_TRACKER_MESSAGE;
    /**
     * Leaving this null is allowed: getCurrentInteractionMode then logs a warning and reports
     * indirect.
     */
    public ActivityTracker activityTracker;
    public final Platform.LocalLogger localLogger = new LocalLoggerImpl(this);
    public final Platform.ErrorReporter errorReporter = new ErrorReporterImpl(this);

    static {
        initStrings(false);
    }

    @Override
    public final LoggingSchema getLoggingSchema() {
        return LoggingSchema.netflixApp;
    }

    @Override
    public final LoggingSource getLoggingSource() {
        return LoggingSource.androidGame;
    }

    @Override
    public final Platform.LocalLogger getLocalLogger() {
        return this.localLogger;
    }

    @Override
    public final Platform.ErrorReporter getErrorReporter() {
        return this.errorReporter;
    }

    @Override
    public final void reInit() {
        // Unlike LoggerInitializer.init, this takes no Context: it re-registers the device and app
        // contexts using the application context held by PlatformContextHolder.
        LoggerInitializer.addContexts(PlatformContextHolder.getPlatformClientContext().getApplicationContext());
    }

    @Override
    public final long getCurrentTimeInMs() {
        return System.currentTimeMillis();
    }

    @Override
    public final long getTimezoneAsUtcOffsetInMs() {
        // getOffset gives the offset in milliseconds at this instant, with daylight saving
        // included, so a zone at UTC+1 with no DST in effect yields 3600000.
        return (long) TimeZone.getDefault().getOffset(new Date().getTime());
    }

    @Override
    public final String getOsVersion() {
        // Reports the API level number rather than a release name, for example "33" when SDK_INT
        // is 33.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public final ComputationMode getCurrentComputationMode() {
        return ComputationMode.normal;
    }

    @Override
    public final AllocationMode getCurrentMemoryAllocationMode() {
        return AllocationMode.normal;
    }

    @Override
    public final InteractionMode getCurrentInteractionMode() {
        // There are three outcomes: no tracker, or a tracker that is not running, reports
        // indirect; only a running tracker reports direct.
        if (this.activityTracker == null) {
            Log.warn(TAG, NO_TRACKER_MESSAGE);
            return InteractionMode.indirect;
        } else if (this.activityTracker.isRunning()) {
            Log.debug(TAG, RUNNING_MESSAGE);
            return InteractionMode.direct;
        } else {
            Log.warn(TAG, NOT_RUNNING_MESSAGE);
            return InteractionMode.indirect;
        }
    }

    @Override
    public final String getAppVersion() {
        return APP_VERSION;
    }

    @Override
    public final String getMdxJsVersion() {
        // Both MDX version getters return the same APP_VERSION as getAppVersion.
        return APP_VERSION;
    }

    @Override
    public final String getMdxLibVersion() {
        return APP_VERSION;
    }

    @Override
    public final String getSchemaVersion() {
        return SCHEMA_VERSION;
    }

    @Override
    public final String getUserAgent() {
        return USER_AGENT;
    }

    // Decodes the obfuscated string constants of this class.
    public static void initStrings(boolean z) {
        // Passing true runs the body once through the nested call with false and then again;
        // decode gives the same output for the same input, so the result is the same as one run.
        if (z) {
            initStrings(false);
        }
        APP_VERSION = LocalLoggerImpl.decode("");
        USER_AGENT = LocalLoggerImpl.decode("");
        NO_TRACKER_MESSAGE = LocalLoggerImpl.decode("");
        TAG = LocalLoggerImpl.decode("");
        NOT_RUNNING_MESSAGE = LocalLoggerImpl.decode("");
        SCHEMA_VERSION = LocalLoggerImpl.decode("");
        RUNNING_MESSAGE = LocalLoggerImpl.decode("");
    }
}
