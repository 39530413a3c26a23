/*
 * A CorePerformanceListener that is a LogContext tagged LogCorePerformanceCaptureListener, with
 * one shared INSTANCE created when the class loads.
 */
package com.netflix.nfgsdk.internal.qoe.impl.coreperformance;

import com.netflix.mediaclient.LogContext;

import com.netflix.nfgsdk.internal.qoe.api.coreperformance.CorePerformanceListener;

public final class LogCorePerformanceCaptureListener extends LogContext implements CorePerformanceListener {
    public static final LogCorePerformanceCaptureListener INSTANCE = new LogCorePerformanceCaptureListener();

    public LogCorePerformanceCaptureListener() {
        super("LogCorePerformanceCaptureListener");
    }

}
