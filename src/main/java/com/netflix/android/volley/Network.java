package com.netflix.android.volley;

/** The fork's name for the served Volley network. */
public interface Network extends com.android.volley.Network {
}
