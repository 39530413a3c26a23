package com.netflix.android.volley;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The fork's error type, on top of the served Volley error. Errors that the served Volley raises
 * (e.g. in its network dispatcher) are turned into the fork's types by {@link #from}.
 */
public class VolleyError extends com.android.volley.VolleyError {
    /** The response, as the fork's type (hides the served field of the same name). */
    public final NetworkResponse networkResponse;

    public VolleyError() {
        this.networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super(response);
        this.networkResponse = response;
    }

    public VolleyError(String message) {
        super(message);
        this.networkResponse = null;
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
        this.networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }

    /** The stack trace, as text, to send with an error event. */
    public String getStackTraceForServerLogs() {
        StringWriter writer = new StringWriter();
        printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** The served error as the fork's type of the same kind (the same object if it is one). */
    public static VolleyError from(com.android.volley.VolleyError error) {
        if (error == null || error instanceof VolleyError) {
            return (VolleyError) error;
        }
        NetworkResponse response = NetworkResponse.from(error.networkResponse);
        VolleyError converted;
        if (error instanceof com.android.volley.NoConnectionError) {
            converted = new NoConnectionError(error.getCause());
        } else if (error instanceof com.android.volley.AuthFailureError) {
            converted = response != null ? new AuthFailureError(response) : new AuthFailureError(error.getMessage());
        } else if (error instanceof com.android.volley.ServerError) {
            converted = response != null ? new ServerError(response) : new ServerError();
        } else if (response != null) {
            converted = new VolleyError(response);
        } else {
            converted = new VolleyError(error.getMessage(), error.getCause() != null ? error.getCause() : error);
        }
        converted.setStackTrace(error.getStackTrace());
        return converted;
    }
}
