/*
 * Fans websocket events out to a list of listeners that callers add to and remove from directly.
 * Each method holds the list's own lock while iterating, as a synchronized list requires, so
 * changes from other threads wait until the pass ends. Message and retry queries stop at the first
 * listener that answers true, while state and close events reach all listeners in list order.
 */
package com.netflix.mediaclient.service.websocket

import java.util.Collections

class CompositeListener : WebSocketListener2 {
    @JvmField
    val listeners: MutableList<WebSocketListener2> = Collections.synchronizedList(ArrayList())

    /**
     * Returns true as soon as one listener claims the message, so later listeners never see it;
     * returns false when none claims it or the list is empty.
     */
    override fun onMessage(message: String): Boolean {
        synchronized(listeners) {
            listeners.forEach {
                if (it.onMessage(message)) {
                    return true
                }
            }
        }
        return false
    }

    override fun onStateChanged(state: ConnectionState) {
        synchronized(listeners) {
            listeners.forEach {
                it.onStateChanged(state)
            }
        }
    }

    override fun onClose() {
        synchronized(listeners) {
            listeners.forEach { it.onClose() }
        }
    }

    /**
     * A retry is wanted if any listener wants one, and an empty list yields false.
     */
    override fun shouldRetry(): Boolean {
        synchronized(listeners) {
            listeners.forEach {
                if (it.shouldRetry()) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        lateinit var eventParamName: String
        lateinit var listenersSyncName: String
        lateinit var urlParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(polish: Boolean) {
            if (polish) {
                initStrings(false)
            }
            eventParamName = StringDecoder.decode("")
            listenersSyncName = StringDecoder.decode("")
            urlParamName = StringDecoder.decode("")
        }
    }
}
