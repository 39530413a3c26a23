package com.netflix.nfgsdk.internal.session

/**
 * The platform agent that owns the game play session; [Session2] is it.
 */
interface SessionAgent {
    fun sessionId(): String?
}

/** The session agent under the name its older callers use. */
typealias SessionAgentImpl = Session2
