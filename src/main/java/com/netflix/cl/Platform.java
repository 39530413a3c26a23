package com.netflix.cl;

import com.netflix.cl.model.AllocationMode;
import com.netflix.cl.model.ComputationMode;
import com.netflix.cl.model.InteractionMode;
import com.netflix.cl.model.LoggingSchema;
import com.netflix.cl.model.LoggingSource;

/** What the {@link Logger} needs from the app it runs in. */
public interface Platform {

    /** The app's local (logcat) log, for the logger's own messages. */
    interface LocalLogger {
        void debug(String message);

        void debug(String format, Object... args);

        void trace(String message);

        void trace(String format, Object... args);

        void error(String message);

        void error(String format, Object... args);

        void error(Throwable throwable, String message);

        void error(Throwable throwable, String format, Object... args);

        boolean isDebug();
    }

    /** Where the logger reports its own failures. */
    interface ErrorReporter {
        void reportError(Throwable throwable, String message);
    }

    LoggingSchema getLoggingSchema();

    LoggingSource getLoggingSource();

    LocalLogger getLocalLogger();

    ErrorReporter getErrorReporter();

    /** Asks the app to add its contexts again (after the logger dropped them). */
    void reInit();

    long getCurrentTimeInMs();

    long getTimezoneAsUtcOffsetInMs();

    String getOsVersion();

    ComputationMode getCurrentComputationMode();

    AllocationMode getCurrentMemoryAllocationMode();

    InteractionMode getCurrentInteractionMode();

    String getAppVersion();

    String getSchemaVersion();

    String getUserAgent();
}
