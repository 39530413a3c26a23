package com.netflix.depp.impl.impression

/**
 * Which items of one list have been seen.
 */
interface ImpressionState {
    /**
     * Records that [impressionId] was seen; true only the first time.
     */
    fun onSeen(impressionId: String): Boolean
}
