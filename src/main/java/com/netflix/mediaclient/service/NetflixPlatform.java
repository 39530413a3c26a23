package com.netflix.mediaclient.service;

/**
 * The started platform: its agents, and whether they are all ready.
 */
public interface NetflixPlatform {
    AgentRegistry getAgentRegistry();

    ServiceLocator getServiceLocator();

    boolean isReady();

    /** Starts the agents (once) and tells the callback when the platform is ready or failed. */
    void initialize(AgentCallback callback);

    /** Tells the listener when the platform is ready or failed, without starting it. */
    void addInitializationListener(AgentCallback listener);

    default void addInitListener(AgentCallback listener) {
        addInitializationListener(listener);
    }

    void unregister(PlatformListener listener);
}
