package com.netflix.mediaclient.service

/** What holds the agents and hands them to each other (the [AgentRegistry]). */
interface AgentHost
