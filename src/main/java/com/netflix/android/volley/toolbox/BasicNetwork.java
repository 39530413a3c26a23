/*
 * Wraps whatever stack it is given in SpeedControlledStack before handing it to the served
 * BasicNetwork, so every request runs through that wrapper. The wrapper runs the real stack and,
 * only while the static controlNetworkSpeed flag is on and the response has a body, returns a copy
 * of the response whose body is a ControlledInputStream. The flag is process-wide and volatile, so
 * a change from any thread applies to requests executed after it.
 */
package com.netflix.android.volley.toolbox;

import com.netflix.android.volley.Network;

import java.io.IOException;
import java.util.Map;

/**
 * The served Volley's network, as the fork's {@link Network}; while network speed control is on,
 * response bodies are read through a {@link ControlledInputStream}.
 */
public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork implements Network {
    private static volatile boolean controlNetworkSpeed;

    public BasicNetwork(com.android.volley.toolbox.BaseHttpStack stack) {
        super(new SpeedControlledStack(stack));
    }

    public static void setControlNetworkSpeed(boolean enabled) {
        controlNetworkSpeed = enabled;
    }

    public static boolean isControlNetworkSpeed() {
        return controlNetworkSpeed;
    }

    private static final class SpeedControlledStack extends com.android.volley.toolbox.BaseHttpStack {
        private final com.android.volley.toolbox.BaseHttpStack stack;

        SpeedControlledStack(com.android.volley.toolbox.BaseHttpStack stack) {
            this.stack = stack;
        }

        @Override
        public com.android.volley.toolbox.HttpResponse executeRequest(com.android.volley.Request<?> request,
                Map<String, String> additionalHeaders) throws IOException, com.android.volley.AuthFailureError {
            com.android.volley.toolbox.HttpResponse response = stack.executeRequest(request, additionalHeaders);
            // Responses with no content stream pass through untouched.
            if (!controlNetworkSpeed || response.getContent() == null) {
                return response;
            }
            // Status, headers and declared length are carried over; only the body stream is
            // replaced.
            return new com.android.volley.toolbox.HttpResponse(response.getStatusCode(), response.getHeaders(),
                    response.getContentLength(), new ControlledInputStream(response.getContent()));
        }
    }
}
