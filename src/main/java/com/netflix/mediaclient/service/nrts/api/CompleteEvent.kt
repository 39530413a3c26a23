package com.netflix.mediaclient.service.nrts.api

/** The server completed the operation of the subscription [key]. */
data class CompleteEvent(val key: NrtsSubscription?) : NrtsEvent
