/*
 * A serializable event entry pairing an enabled flag with an optional key, which is null when the
 * JSON omits it.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import kotlinx.serialization.Serializable

/**
 * NRTS event message payload specification
 */
@Serializable
internal data class EventMessage(val enabled: Boolean, val key: String? = null) {
    /**
     * Prints the flag, then the key (which may be null), and closes with a parenthesis.
     */
    override fun toString() = buildString {
        append(EventMessageCompanion.decodeString("")).append(enabled).append(EventMessageCompanion.decodeString(""))
        append(key)
        append(')')
    }
}
