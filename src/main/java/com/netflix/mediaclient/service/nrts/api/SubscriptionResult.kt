package com.netflix.mediaclient.service.nrts.api

/** The server's answer to a subscription. */
sealed class SubscriptionResult {
    abstract val topic: String
}

data class SubscriptionSuccess(override val topic: String) : SubscriptionResult()

data class SubscriptionFailure(override val topic: String) : SubscriptionResult()
