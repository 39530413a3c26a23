package com.netflix.mediaclient.service.nrts.api

/** An acknowledgement of operation [id] at [timestamp], for the subscription [key]. */
data class UpdateEvent(
    val id: String,
    val timestamp: Long,
    val ack: AckParams,
    val key: NrtsSubscription?
) : NrtsEvent {
    /** The operation's state after this update: what the server acknowledged. */
    fun state(): AckParams = ack
}
