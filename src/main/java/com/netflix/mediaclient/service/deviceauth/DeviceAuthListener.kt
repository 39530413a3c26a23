package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActionResult
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Told by the DRM session whether its crypto came up ([onSuccess]) or how it failed ([onResult]);
 * resumes the device-auth agent's crypto start with that status, once.
 */
class DeviceAuthListener(
    private val startTime: Long,
    private val continuation: Continuation<Status>,
    private val agent: DeviceAuthAgent2
) {
    private val done = AtomicBoolean(false)

    fun onSuccess() {
        onResult(AppHolder.OK)
    }

    fun onResult(result: ActionResult) {
        if (!done.compareAndSet(false, true)) return
        Log.debug(TAG, "${agent.getAgentName()} crypto: $result after ${System.currentTimeMillis() - startTime} ms")
        if (!result.isSucceeded) {
            DeviceAuthAgent2.logErrorEvent(result, null, TAG)
        }
        continuation.resume(result)
    }

    private companion object {
        const val TAG = "nf_device_auth"
    }
}
