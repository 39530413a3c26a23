package com.netflix.mediaclient.net;

import com.netflix.android.volley.VolleyError;

import java.io.IOException;

/**
 * An IOException that carries the Volley error an HTTP response turned into (ResponseInputStream
 * throws it on every read once the server answered with an error status).
 */
public class WrappedVolleyIOException extends IOException {
    public final VolleyError volleyError;

    public WrappedVolleyIOException(VolleyError volleyError) {
        super(volleyError);
        this.volleyError = volleyError;
    }
}
