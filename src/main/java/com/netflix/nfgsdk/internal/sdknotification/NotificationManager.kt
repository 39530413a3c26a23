package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.app.Application
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Shows the SDK's notification popups (social invites...) over the game's resumed activity, one
 * at a time, beside the Netflix menu button. Plugins with something to show wait in
 * [pendingPlugins]; [ForegroundActivityTracker] follows the resumed activity and, on each [events]
 * signal, [NotificationFlowCollector] shows what is pending there.
 */
internal class NotificationManager(
    application: Application,
    val buttonInfoProvider: GameMenuButtonInfoProvider
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    val mutex = Mutex()
    val pendingIds: MutableSet<String> = mutableSetOf()
    val pendingPlugins: LinkedBlockingDeque<NotificationPlugin> = LinkedBlockingDeque()
    // Replays the last signal: the tracker signals before its collector (started a second later) subscribes.
    val events = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    @Volatile
    var activityRef: WeakReference<Activity>? = null

    @Volatile
    var job: Job? = null

    init {
        application.registerActivityLifecycleCallbacks(ForegroundActivityTracker(this))
    }

    /** [plugin] has a notification to show: it waits its turn for the resumed activity. */
    fun enqueue(plugin: NotificationPlugin) {
        pendingPlugins.offer(plugin)
        events.tryEmit(Unit)
    }

    /** Forgets the notifications still waiting to be shown. */
    fun clearPending() {
        pendingPlugins.clear()
        launch(block = ClearPendingCoroutine(this))
    }
}
