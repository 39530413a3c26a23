/*
 * Indexes a list of agents by key, records for each dependency which agents rely on it, and can
 * walk dependency chains to reject cycles and unknown names. The constructor fills agentsByName
 * first and only then calls resolveDependencies, because that lookup needs every agent indexed.
 * checkCycles reads the same map and uses visitedAgents as its path stack. Failures surface as
 * IllegalArgumentException built from the class's decoded message strings.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public final class AgentGraph {
    /**
     * Keyed by getAgentKey; a later agent with the same key replaces an earlier one, since put
     * overwrites.
     */
    public final HashMap<String, Agent> agentsByName;
    /**
     * Maps a dependency's key to the agents that list it, e.g. if A depends on "B", the entry for
     * B holds A.
     */
    public final HashMap<String, List<Agent>> dependentsByName;
    public final ArrayList<Agent> extraAgents;
    /**
     * Holds the agents on the chain checkCycles is currently walking, not every agent ever
     * visited: each call adds its agent on entry and removes it on return.
     */
    public final ArrayList<Agent> visitedAgents;

    static {
        // The static block sits above the field declarations; that works because those
        // declarations have no initializers, and adding one would overwrite what initStrings
        // assigned here.
        initStrings(false);
    }

    static String nullListMessage;
    static String emptyListLogMessage;
    static String logTag;
    static String nullDependencyPrefix;
    static String selfCycleMessagePrefix;
    static String sizeLogMessage;
    static String nullDependencySeparator;
    static String cycleMessageSuffix;
    static String cycleMessagePrefix;
    static String nullDependencySuffix;
    static String hashLogMessage;
    static String missingDependencySuffix;
    static String cycleSeparator;
    static String dependencyLogMessage;
    static String missingDependencyPrefix;

    public AgentGraph(List agents, List extras) {
        agentsByName = new HashMap<>();
        dependentsByName = new HashMap<>();
        extraAgents = new ArrayList<>();
        visitedAgents = new ArrayList<>();

        Object[] hashArgs = new Object[]{hashCode()};
        Log.debugFormat(logTag, hashLogMessage, hashArgs);

        String nullListMessage = AgentGraph.nullListMessage;
        // A null agent list is rejected before its size is read or any agent is indexed.
        if (agents == null) {
            throw new IllegalArgumentException(nullListMessage);
        }

        Object[] sizeArgs = new Object[]{agents.size()};
        Log.debugFormat(logTag, sizeLogMessage, sizeArgs);

        // Every agent must be indexed before resolveDependencies runs, since a dependency may name
        // an agent that comes later in the list.
        for (Object obj : agents) {
            Agent agent = (Agent) obj;
            // Agent names are hidden strings: agents are keyed by their class name.
            agentsByName.put(agent.getAgentKey(), agent);
        }

        // extras is copied into extraAgents and plays no part in dependency resolution.
        extraAgents.addAll(extras);
        if (extras.isEmpty()) {
            Log.debug(logTag, emptyListLogMessage);
        }

        resolveDependencies(agents);
    }

    // Records, for every agent, the agents that depend on it.
    public final void resolveDependencies(List agents) {
        // Iterates the original list rather than the map, so an agent whose key was overwritten in
        // agentsByName is still recorded as a dependent.
        for (Object obj : agents) {
            Agent agent = (Agent) obj;
            for (String depName : (List<String>) agent.getDependencies()) {
                Agent dependency = agentsByName.get(depName);
                // An unknown dependency name aborts the whole resolution, and entries already
                // added for earlier agents stay in dependentsByName.
                if (dependency == null) {
                    throw new IllegalArgumentException(new StringBuilder(missingDependencyPrefix).append(depName).append(missingDependencySuffix).toString());
                }

                String depAgentName = dependency.getAgentKey();
                // The list is created on first use per key; a name repeated in one agent's
                // dependency list adds that agent twice.
                List<Agent> deps = dependentsByName.computeIfAbsent(depAgentName, new Function<String, List<Agent>>() {
                    @Override public List<Agent> apply(String x) {
                        return new ArrayList<>();
                    }
                });
                deps.add(agent);

                Object[] dependencyLogArgs = new Object[]{agent.getAgentName(), dependency.getAgentName()};
                Log.debugFormat(logTag, dependencyLogMessage, dependencyLogArgs);
            }
        }
    }

    // Walks the dependency chain from the given agent and fails on cycles or unknown dependencies.
    public final void checkCycles(String startAgentName, Agent currentAgent) {
        // Descends depth-first. Example: A depends on B and B on C; checkCycles(name of A, A)
        // pushes A, then B, then C, and pops them in reverse order.
        visitedAgents.add(currentAgent);
        for (String depName : (List<String>) currentAgent.getDependencies()) {
            // A dependency naming the start agent, compared case-insensitively, closes a loop back
            // to where the walk began.
            if (startAgentName.equalsIgnoreCase(depName)) {
                throw new IllegalArgumentException(new StringBuilder(selfCycleMessagePrefix).append(startAgentName).append(cycleSeparator).append(currentAgent.getAgentName()).append(cycleMessageSuffix).toString());
            }

            Agent dependency = agentsByName.get(depName);
            if (dependency == null) {
                throw new IllegalArgumentException(new StringBuilder(nullDependencyPrefix).append(currentAgent.getAgentName()).append(nullDependencySeparator).append(depName).append(nullDependencySuffix).toString());
            }

            // Meeting an agent already on the current path means a cycle that does not pass
            // through the start agent.
            if (visitedAgents.contains(dependency)) {
                throw new IllegalArgumentException(new StringBuilder(cycleMessagePrefix).append(dependency.getAgentName()).append(cycleSeparator).append(currentAgent.getAgentName()).toString());
            }

            checkCycles(startAgentName, dependency);
        }
        // Removing on return keeps visitedAgents equal to the current path, so an agent reached by
        // two separate routes (a diamond) is not reported as a cycle.
        visitedAgents.remove(currentAgent);
    }

    /**
     * Assigns every message, key and tag field from StringDecoder; a true flag makes it run the
     * false pass first and then assign all fields again.
     */
    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }

        nullListMessage = StringDecoder.decodeString("");
        emptyListLogMessage = StringDecoder.decodeString("");
        logTag = StringDecoder.decodeString("");
        nullDependencyPrefix = StringDecoder.decodeString("");
        selfCycleMessagePrefix = StringDecoder.decodeString("");
        sizeLogMessage = StringDecoder.decodeString("");
        nullDependencySeparator = StringDecoder.decodeString("");
        cycleMessageSuffix = StringDecoder.decodeString("");
        cycleMessagePrefix = StringDecoder.decodeString("");
        nullDependencySuffix = StringDecoder.decodeString("");
        hashLogMessage = StringDecoder.decodeString("");
        missingDependencySuffix = StringDecoder.decodeString("");
        cycleSeparator = StringDecoder.decodeString("");
        dependencyLogMessage = StringDecoder.decodeString("");
        missingDependencyPrefix = StringDecoder.decodeString("");
    }
}
