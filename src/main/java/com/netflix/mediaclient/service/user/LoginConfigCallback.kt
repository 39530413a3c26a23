/*
 * Lets a coroutine wait for the user agent's callback-style login configuration request: either
 * outcome resumes it once with a LoginConfigResult that also carries the current game trial
 * status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes [UserAgentHolder.getLoginConfig] with the user agent's login configuration answer. */
class LoginConfigCallback(
        private val continuation: CancellableContinuation<LoginConfigResult>,
        private val manager: UserAgentHolder
) : UserAgent.NgpLoginConfigCallback {

    override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
        continuation.resume(LoginConfigResult(AppHolder.OK, manager.getGameTrialStatus(), response))
    }

    /**
     * A failure resumes rather than throws, so the caller gets the failed status and a null
     * response.
     */
    override fun onLoginConfigFail(res: Status) {
        continuation.resume(LoginConfigResult(res, manager.getGameTrialStatus(), null))
    }
}
