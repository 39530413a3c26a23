package com.netflix.android.volley;

/** The fork's name for the served Volley cache. */
public interface Cache extends com.android.volley.Cache {
}
