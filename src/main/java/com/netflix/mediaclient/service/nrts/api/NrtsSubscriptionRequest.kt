package com.netflix.mediaclient.service.nrts.api

import com.netflix.mediaclient.service.nrts.impl.JsonSignature

/** A subscription to [topic], told apart from others on the same topic by its [params]. */
data class NrtsSubscriptionRequest(
    override val topic: String,
    val params: JsonSignature
) : NrtsSubscription
