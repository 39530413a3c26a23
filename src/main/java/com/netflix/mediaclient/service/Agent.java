package com.netflix.mediaclient.service;

import java.util.List;

/**
 * One unit of the platform (user, config, MSL, logging...): it starts once the agents it
 * depends on are ready, and reports when it is ready itself.
 */
public interface Agent {
    String getAgentName();

    /** The key the platform finds this agent by: its class name (agent names are hidden). */
    default String getAgentKey() {
        return getClass().getName();
    }

    /** Keys (see {@link #getAgentKey()}) of the agents this one waits for. */
    List<String> getDependencies();

    boolean isInitCalled();

    boolean isReady();

    /** Marks a dependency as ready; true when it was the last one this agent waited for. */
    boolean addDependencyResolved(String agentKey);
}
