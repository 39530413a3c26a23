/*
 * Forwards each activity resume to the popup host, together with a fixed delay, so the unlock
 * popup can follow the game to whichever activity is in front. All other lifecycle events are
 * ignored.
 */
package com.netflix.nfgsdk.internal.achievement.ui.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Moves the unlock popup to each activity the game brings to the front.
 */
internal class ActivityLifecycleListener(private val host: AchievementPopupHost) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        host.onNewActivity(activity, RESUME_DELAY_MS)
    }

    /**
     * The callbacks interface requires these methods. Creation, start, pause, stop, state saving
     * and destruction need no action here.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        const val RESUME_DELAY_MS = 500L
    }
}
