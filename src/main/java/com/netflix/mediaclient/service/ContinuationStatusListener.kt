/*
 * Turns a platform listener callback into the result of a suspended coroutine, which is resumed
 * with a Status by whichever callback fires.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CancellableContinuation

class ContinuationStatusListener(
    private val continuation: CancellableContinuation<in Status>,
    private val platform: NetflixPlatform
) : PlatformListener {

    override fun onStatus(status: Status?) {
        // A null status resumes with AppHolder.defaultStatus instead.
        continuation.resumeWith(Result.success(status ?: AppHolder.defaultStatus))
        // Unregistering right after resuming stops later callbacks from reaching a continuation
        // that has already been resumed.
        platform.unregister(this)
    }

    override fun onUserAgent(userAgent: UserAgent) {
        continuation.resumeWith(Result.success(AppHolder.completed))
        platform.unregister(this)
    }
}
