package com.netflix.mediaclient.service.logging;

import com.netflix.cl.Platform;
import com.netflix.mediaclient.Log;

/** Where the CL logger reports its own failures: the platform's log. */
class ErrorReporterImpl implements Platform.ErrorReporter {
    static String TAG = LoggingStrings.decode("");
    final AppPlatform platform;

    public ErrorReporterImpl(AppPlatform appPlatform) {
        this.platform = appPlatform;
    }

    @Override
    public void reportError(Throwable throwable, String message) {
        Log.errorWithThrowable(TAG, throwable, message);
    }
}
