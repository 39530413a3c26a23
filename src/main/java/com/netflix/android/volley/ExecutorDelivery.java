package com.netflix.android.volley;

import android.os.Handler;

import java.util.concurrent.Executor;

/** The served Volley's executor delivery, as the fork's {@link ResponseDelivery}. */
public class ExecutorDelivery extends com.android.volley.ExecutorDelivery implements ResponseDelivery {
    public ExecutorDelivery(Handler handler) {
        super(handler);
    }

    public ExecutorDelivery(Executor executor) {
        super(executor);
    }
}
