package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityObserver
import com.netflix.mediaclient.util.ActivityUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

internal class WaitForActivityLambda(
  private val activityRef: Ref.ObjectRef<ActivityObserver>,
  private val waiter: ActivityWaiter,
  private val predicate: (Activity) -> Boolean
) {
  // Suspends until the registered listener sees an activity that matches the predicate
  suspend fun await() = suspendCancellableCoroutine<Activity> { cancellableContinuation ->
    val listener = ActivityListener(predicate, cancellableContinuation)
    // Stored before registering so the caller's finally block can unregister this listener after
    // it resumes, times out or is cancelled.
    activityRef.element = listener
    val observers = waiter.visibilityProvider.activityObservers
    synchronized(observers) {
      observers.add(listener)
      // An activity resumed since the caller looked is told now: its resume told only the observers there were.
      waiter.visibilityProvider.lastActivityRef?.get()?.let { if (!ActivityUtil.isActivityDestroyed(it)) listener.onActivityChanged(it) }
    }
    Log.debug("nf_WaitForActivityHelper", "waitForActivity add activity listener")
  }
}
