package com.netflix.games

/**
 * A failed call: a negative SDK error code and, where known, what went wrong.
 */
data class Error @JvmOverloads constructor(
    @JvmField val code: Int,
    @JvmField val message: String? = null
)
