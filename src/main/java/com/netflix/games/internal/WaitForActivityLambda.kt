package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityObserver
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
    waiter.visibilityProvider.activityObservers.add(listener)
    Log.debug("nf_WaitForActivityHelper", "waitForActivity add activity listener")
  }
}
