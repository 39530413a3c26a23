package com.netflix.mediaclient.service.nrts.api

/** A topic the client subscribes to on the NRTS connection. */
interface NrtsSubscription {
    val topic: String
}
