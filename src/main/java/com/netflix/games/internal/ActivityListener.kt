/*
 * Resumes a suspended wait with the first reported activity that passes a predicate. It acts as an
 * activity observer that the waiting coroutine registers and later removes.
 */
package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The continuation belongs to the waiting coroutine; a timeout there cancels it, which makes
 * isActive false.
 */
internal class ActivityListener(
  private val predicate: (Activity) -> Boolean,
  private val continuation: CancellableContinuation<Activity>
) : ActivityObserver {
  override fun onActivityChanged(activity: Activity) {
    Log.debug("nf_WaitForActivityHelper", "waitForActivity notified with ${activity.componentName}")
    // Told under the tracker's observer lock; once resumed, a later activity leaves it alone.
    if (predicate(activity) && continuation.isActive) {
      Log.debug("nf_WaitForActivityHelper", "waitForActivity returned ${activity.componentName}")
      continuation.resume(activity)
    }
  }
}
