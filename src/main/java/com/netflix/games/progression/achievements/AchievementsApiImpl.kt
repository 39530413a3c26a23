/*
 * Runs the game's achievement calls: unlockAchievement launches a coroutine on this class's own
 * scope, which is Dispatchers.IO unless another context is given, and returns at once.
 * showAchievementsPanel calls the data source directly on the caller's thread.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Public calls return at once; the unlock runs on coroutineContext and answers the callback.
 */
internal class AchievementsApiImpl(
    private val dataSource: AchievementsDataSource,
    override val logger: Logger,
    override val tag: String = TAG,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : AchievementsApi, CoroutineScope, LoggingContext {

    override fun unlockAchievement(name: String, callback: Callback<Unit>?) {
        // The coroutine awaits AchievementsDataSource.unlock and passes the result through
        // logFailure. It then hands the result to the callback. When the callback is null, the
        // unlock still runs and nothing is answered.
        launch {
            val result = dataSource.unlock(name).logFailure()
            callback?.onResult(result)
        }
    }

    override fun showAchievementsPanel() {
        dataSource.showAchievementsPanel()
    }

    companion object {
        const val TAG = "AchievementsApiImpl"
    }
}
