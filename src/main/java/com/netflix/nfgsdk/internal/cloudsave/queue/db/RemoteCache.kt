package com.netflix.nfgsdk.internal.cloudsave.queue.db

import com.netflix.games.Callback
import java.util.concurrent.ConcurrentHashMap

/**
 * The game's callbacks of the queued cloud save requests, by request id. They live in memory
 * only: the requests themselves are in the request store.
 */
class RemoteCache {
    val pending: MutableMap<String, Callback<*>> = ConcurrentHashMap()

    /** A null callback is not kept (the request then answers no one). */
    fun put(requestUuid: String, callback: Callback<*>?) {
        if (callback != null) pending[requestUuid] = callback
    }

    /** The callback of the request, left in place until [remove]. */
    fun take(requestUuid: String): Callback<*>? = pending[requestUuid]

    fun remove(requestUuid: String): Callback<*>? = pending.remove(requestUuid)

    fun size(): Int = pending.size

    fun keys(): Set<String> = pending.keys.toSet()
}
