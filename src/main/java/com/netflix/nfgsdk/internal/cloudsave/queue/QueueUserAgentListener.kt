package com.netflix.nfgsdk.internal.cloudsave.queue

import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Runs the queued cloud save requests again when a player signs in or a profile is chosen.
 */
class QueueUserAgentListener(private val worker: QueueWorker) : UserStatusListener {
    override fun onLogin() = worker.onPlatformInit("onLogin")

    override fun onProfileChanged(isSuccess: Boolean) {
        if (isSuccess) worker.onPlatformInit("onProfileChanged")
    }
}
