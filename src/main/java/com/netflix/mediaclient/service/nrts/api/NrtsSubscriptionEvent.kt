package com.netflix.mediaclient.service.nrts.api

/** Tells the service that a subscription changed and must be (re)registered. */
data class NrtsSubscriptionEvent(val subscription: NrtsSubscription) : NrtsEvent
