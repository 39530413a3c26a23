/*
 * Returns an activity that matches a predicate. If the tracker's last activity is still alive and
 * matches, it is returned at once; otherwise the code waits up to five seconds for the next
 * matching activity reported to an observer. For the wait, a WaitForActivityLambda registers an
 * ActivityListener with the tracker's observers and suspends. The shared ObjectRef lets the
 * finally block remove that listener whatever the outcome. A timeout, or any failure other than
 * the caller's cancellation, yields null.
 */
package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityObserver
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityUtil
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

public class ActivityWaiter(
  public val visibilityProvider: ActivityTracker
) : CoroutineScope {
  /**
   * Five seconds; after this, withTimeout gives up and waitForActivity returns null.
   */
  private val timeoutMillis = 5000L

  override val coroutineContext: CoroutineContext = Dispatchers.Default

  @Suppress("UnusedPrivateMember") public suspend fun waitForActivity(): Activity? =
    waitForActivity { acceptAnyActivity(it) }

  public suspend fun waitForActivity(predicate: (Activity) -> Boolean): Activity? {
    val currentActivity = visibilityProvider.lastActivityRef?.get()
    if (currentActivity != null) {
      // A destroyed activity fails this check even when the predicate accepts it, so the caller
      // waits for a new one instead.
      if (predicate(currentActivity) && !ActivityUtil.isActivityDestroyed(currentActivity)) {
        Log.debug(
          "nf_WaitForActivityHelper",
          "waitForActivity returned ${currentActivity.componentName}"
        )
        return currentActivity
      } else {
        Log.debug(
          "nf_WaitForActivityHelper",
          "currentActivity $currentActivity destroyed... wait for next activity"
        )
      }
    }

    // The lambda fills this in once the listener is built; it stays null if no listener was
    // registered.
    val activityRef = Ref.ObjectRef<ActivityObserver>()
    val finalResult = try {
      withTimeout(timeoutMillis) {
        WaitForActivityLambda(
          activityRef = activityRef,
          waiter = this@ActivityWaiter,
          predicate = predicate,
        ).await()
      }
    } catch (e: Exception) {
      // Cancellation of the caller propagates; any other exception, including the timeout's
      // cancellation, is logged and becomes null instead of propagating.
      if (e is CancellationException && e !is TimeoutCancellationException) throw e
      Log.error("nf_WaitForActivityHelper", "waitForActivity resulted in ${e.message}")
      null
    } finally {
      // Runs on success, timeout and caller cancellation alike, so a listener does not outlive its
      // wait.
      activityRef.element?.let { visibilityProvider.activityObservers.remove(it) }
      Log.debug("nf_WaitForActivityHelper", "waitForActivity remove activity listener")
    }

    return finalResult
  }

  private companion object {
    fun acceptAnyActivity(activity: Activity): Boolean {
      return true
    }

    fun isNotSdkActivity(activity: Activity) = activity !is SdkBaseActivity
  }
}
