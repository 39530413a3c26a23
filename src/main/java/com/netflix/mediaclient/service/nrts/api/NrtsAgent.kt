package com.netflix.mediaclient.service.nrts.api

import com.netflix.mediaclient.service.Agent

/** The platform's NRTS (real-time push) agent, found in the registry by this type. */
interface NrtsAgent : Agent
