/*
 * Turns the listener-style registration configuration callback into a coroutine result by resuming
 * the stored continuation. Success and failure both build a RegistrationConfigResult that holds a
 * status, the game trial status read from the holder when the callback fires, and the mutation
 * data on success or null on failure.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RegistrationConfigCallback(
        private val continuation: CancellableContinuation<RegistrationConfigResult>,
        private val manager: UserAgentHolder
) : UserAgent.NgpRegistrationConfigCallback {

    override fun onRegistrationConfigSuccess(res: NgpRegistrationConfigurationMutation.Data) {
        continuation.resume(RegistrationConfigResult(AppHolder.OK, manager.getGameTrialStatus(), res))
    }

    override fun onRegistrationConfigFail(res: Status) {
        continuation.resume(RegistrationConfigResult(res, manager.getGameTrialStatus(), null))
    }
}
