package com.netflix.games

/**
 * A request's result together with the trace id of the network call that gave it.
 */
data class ResultHolder<T>(
    @JvmField val content: NetflixResult<T>,
    @JvmField val traceId: String? = null
) {
    val result: NetflixResult<T> get() = content
}
