/*
 * Keeps message type names in the order they were first registered, each mapped to an event slot
 * that starts out as null.
 */
package com.netflix.games.social.ui.impl

import com.netflix.mediaclient.service.nrts.api.NrtsTopicEvent
import java.util.ArrayList
import java.util.LinkedHashMap

class MessageTypeRegistry {
    /**
     * Registered message types.
     */
    val messageTypes: LinkedHashMap<String, NrtsTopicEvent?> = LinkedHashMap()

    fun register(msgTypes: ArrayList<String>) {
        msgTypes.forEach {
            // putIfAbsent leaves the event of an already registered type untouched, so registering
            // ["a", "a"] yields a single entry holding null.
            messageTypes.putIfAbsent(it, null)
        }
    }
}
