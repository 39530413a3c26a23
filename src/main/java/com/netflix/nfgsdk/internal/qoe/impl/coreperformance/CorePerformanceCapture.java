/*
 * Starts a background HandlerThread named PerformanceCapture and keeps a Handler bound to its
 * looper for posting work to that thread.
 */
package com.netflix.nfgsdk.internal.qoe.impl.coreperformance;

import android.os.Handler;
import android.os.HandlerThread;

public final class CorePerformanceCapture implements PerformanceCapture {
    public final Handler handler;

    public CorePerformanceCapture() {
        HandlerThread handlerThread = new HandlerThread("PerformanceCapture");
        // Must run before getLooper(), which returns null for a thread that has not started.
        handlerThread.start();
        Handler handler2 = new Handler(handlerThread.getLooper());
        this.handler = handler2;
    }
}
