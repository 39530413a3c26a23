package com.netflix.games.progression.stats

import com.netflix.games.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The SDK's stats calls (submit, read the aggregate): each returns at once and answers its callback when the service is done.
 */
internal class StatsApiImpl(
    private val statsService: StatsService,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope {

    fun submitStats(stats: Map<String, Int>, callback: Callback<Unit>?) {
        launch {
            val result = statsService.submitStats(stats)
            callback?.onResult(result)
        }
    }

    fun getAggregatedStat(name: String, callback: Callback<Int>?) {
        launch {
            val result = statsService.getAggregatedStat(name)
            callback?.onResult(result)
        }
    }
}
