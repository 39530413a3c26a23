package com.netflix.android.volley;

/** The fork's name for the served Volley retry policy. */
public interface RetryPolicy extends com.android.volley.RetryPolicy {
}
