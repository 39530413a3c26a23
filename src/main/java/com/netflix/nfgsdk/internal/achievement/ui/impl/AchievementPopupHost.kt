/*
 * Shows an achievement popup on the current activity once the achievements data source emits a
 * non-empty list. Each new activity cancels the pending show job, removes any popup on a different
 * activity on the main thread, and starts a job that delays if asked, waits for data, then shows
 * the popup through the lazily built presenter. After showing, the host re-arms itself on the same
 * activity with no delay. The popup's callback loads achievements on the IO dispatcher and marks
 * their ids as notified.
 */
package com.netflix.nfgsdk.internal.achievement.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsDataSource
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AchievementPopupHost(
    visibilityProvider: ActivityTracker,
    source: String?,
    context: Context,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {

    private val viewModel: AchievementNotificationLogger =
        AchievementNotificationLogger(source)

    /**
     * The data source is built even when no platform or social agent is available, in which case
     * it is given null achievements.
     */
    internal val dataSource: AchievementsDataSource = run {
        val agent = NetflixPlatformProvider.getNetflixPlatform()
            ?.agentRegistry
            ?.getAgent(GamesSocialAgent::class.java)
        AchievementsDataSource(agent?.achievements)
    }

    private val loadAction: suspend () -> Unit = {
        withContext(Dispatchers.IO) {
            val achievements = LoadAchievementsSuspend(this@AchievementPopupHost)()
            val ids = achievements.map { it.id }
            // markNotified is skipped when nothing was fetched.
            if (ids.isNotEmpty()) {
                dataSource.markNotified(ids)
            }
        }
    }

    /**
     * Its value is read only inside Dispatchers.Main blocks in this class, so the presenter and
     * its popup fields are touched on the main thread.
     */
    private val viewModelLazy: Lazy<AchievementPresenter> = lazy {
        AchievementPresenter(viewModel)
    }

    private var popupJob: Job? = null
    /**
     * Held weakly so a waiting show job does not keep a closed activity in memory.
     */
    private var activityRef: WeakReference<Activity>? = null

    private val lifecycleListener = ActivityLifecycleListener(this)

    init {
        // An activity that is already finishing or destroyed is skipped; a live one waits 500 ms
        // before the first show.
        val lastActivity = visibilityProvider.lastActivityRef?.get() as Activity?
        if (lastActivity != null && !lastActivity.isFinishing && !lastActivity.isDestroyed) {
            onNewActivity(lastActivity, 500L)
        }

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleListener)
    }

    // Dismisses any current popup and schedules a new one on the given activity.
    internal fun onNewActivity(activity: Activity, delayMs: Long?) {
        activityRef = null
        popupJob?.cancel()
        popupJob = null
        // The old popup's teardown is launched as its own coroutine, before the new show job, on the
        // main thread (a window is removed on the thread that added it); re-armed on the activity it
        // is shown on, the popup stays up for its time.
        launch(Dispatchers.Main) {
            val vm = viewModelLazy.value
            if (vm.presentedActivity?.get() === activity) return@launch
            vm.popup?.dismiss()
            vm.popup = null
            vm.presentedActivity = null
        }
        activityRef = WeakReference<Activity>(activity)
        popupJob = launch {
            delayedPopupShow(delayMs)
        }
    }

    private suspend fun delayedPopupShow(delayMs: Long?) {
        // With a null delay the popup shows as soon as data arrives; if the flow completes without
        // a non-empty list, the job ends with no popup.
        if (delayMs != null) delay(delayMs)
        val nonEmpty = dataSource.observeAchievements()
            .filter { it.isNotEmpty() }
            .firstOrNull()
        if (nonEmpty == null) return

        withContext(Dispatchers.Main) {
            // Read on the main thread after the wait, so the most recently stored activity is
            // used.
            val ref = activityRef ?: return@withContext
            viewModelLazy.value.showPopup(ref, nonEmpty) { loadAction() }

            val activity = ref.get()
            if (activity != null) {
                onNewActivity(activity, null)
            }
        }
    }

    companion object {
        const val initialValue = 0
    }
}
