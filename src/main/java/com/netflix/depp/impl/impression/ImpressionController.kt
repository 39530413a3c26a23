package com.netflix.depp.impl.impression

import androidx.compose.foundation.lazy.LazyListState

/**
 * The impressions of the list scrolled by [listState]: each item id counts once, and
 * [listeners] hear of it.
 */
class ImpressionController(
    val listState: LazyListState,
    private val listeners: Set<ImpressionListener>,
) : ImpressionState {
    private val seen = mutableSetOf<String>()

    override fun onSeen(impressionId: String): Boolean {
        if (!seen.add(impressionId)) return false
        listeners.forEach { it.onImpression(impressionId) }
        return true
    }
}
