package com.netflix.mediaclient.service.logging

/** The platform's client-logging agent (LoggingAgent2), looked up by this type. */
interface LoggingAgent
