/*
 * Ties the notification manager's activityRef and collecting job to whichever activity is
 * currently resumed. Resuming a different activity cancels the old job and starts one that waits
 * one second, then collects manager.events for that activity. Pausing the tracked activity clears
 * both.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ForegroundActivityTracker(private val manager: NotificationManager) : SimpleActivityLifecycleCallbacks() {
  override fun onActivityPaused(activity: Activity) {
    if (manager.activityRef?.get() == activity) {
      manager.activityRef = null
      manager.job?.cancel()
      manager.job = null
    }
  }

  override fun onActivityResumed(activity: Activity) {
    // Resuming the activity already tracked keeps its running job instead of restarting the delay.
    if (manager.activityRef?.get() != activity) {
      manager.activityRef = null
      manager.job?.cancel()
      manager.job = null
      manager.activityRef = WeakReference(activity)
      manager.job = manager.launch {
        delay(1000)
        manager.events.collect(NotificationFlowCollector(manager, activity))
      }
      manager.events.tryEmit(Unit)
    }
  }
}
