package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RegistrationConfigCallback(
        private val continuation: CancellableContinuation<RegistrationConfigResult>,
        private val manager: UserAgentHolder
) : UserAgent.NgpRegistrationConfigCallback {

    override fun onRegistrationConfigResponse(res: NgpRegistrationConfigurationMutation.Data) {
        continuation.resume(RegistrationConfigResult(StatusConstants.OK, manager.gameTrialStatus, res))
    }

    override fun onRegistrationConfigError(res: Status) {
        continuation.resume(RegistrationConfigResult(res, manager.gameTrialStatus, null))
    }
}
