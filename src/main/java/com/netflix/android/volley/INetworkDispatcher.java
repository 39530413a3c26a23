package com.netflix.android.volley;

/** A worker that takes requests off a queue and runs them on the network. */
public interface INetworkDispatcher {
    void start();

    void quit();
}
