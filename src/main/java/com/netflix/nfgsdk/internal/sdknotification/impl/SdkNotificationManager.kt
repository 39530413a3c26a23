package com.netflix.nfgsdk.internal.sdknotification.impl

import android.app.Application
import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.NotificationManager
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The games agent's hold on the SDK notification popups. The popups show while the features are
 * on ([applyEnabled]), the Netflix menu is on ([menuEnabled]), a user is signed in and the menu
 * button is known ([menuButtonInfoProvider]); then each registered plugin's news queues a popup
 * on the popup [manager].
 */
class SdkNotificationManager(private val context: Context) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    @Volatile
    var userAgent: UserAgent? = null

    @Volatile
    var menuButtonInfoProvider: GameMenuButtonInfoProvider? = null

    @Volatile
    var menuEnabled: Boolean = false

    /** Re-applies the state as the user signs in and out; registered once. */
    var listener: SdkNotificationListener? = null

    /** The popups over the game's resumed activity, built the first time they are on. */
    @Volatile
    internal var manager: NotificationManager? = null

    /** Whether the features are on, as last applied. */
    @Volatile
    var enabled: Boolean = false
        private set

    private val plugins = CopyOnWriteArrayList<NotificationPlugin>()
    private val watchers = mutableListOf<Job>()
    private var showing = false

    /** Adds a source of popups (e.g. the social invites); it is watched while the popups are on. */
    fun register(plugin: NotificationPlugin) {
        plugins += plugin
        synchronized(watchers) {
            manager?.takeIf { showing }?.let { watchers += watch(it, plugin) }
        }
    }

    /** Turns the popups on or off as [enabled] and the rest of the state allow. */
    fun applyEnabled(enabled: Boolean) {
        this.enabled = enabled
        val provider = menuButtonInfoProvider
        val on = enabled && menuEnabled && userAgent?.isUserLoggedIn == true && provider != null
        synchronized(watchers) {
            watchers.forEach { it.cancel() }
            watchers.clear()
            showing = on
            if (on) {
                val popups = manager
                    ?: NotificationManager(context.applicationContext as Application, provider!!).also { manager = it }
                plugins.forEach { watchers += watch(popups, it) }
            } else {
                manager?.clearPending()
            }
        }
    }

    /** Each time [plugin] has news, it waits its turn for a popup. */
    private fun watch(popups: NotificationManager, plugin: NotificationPlugin): Job = launch {
        plugin.observeNotifications().collect { popups.enqueue(plugin) }
    }
}
