package com.netflix.android.volley;

/** The fork's name for the served Volley response delivery. */
public interface ResponseDelivery extends com.android.volley.ResponseDelivery {
}
