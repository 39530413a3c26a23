/*
 * Wraps one login attempt as a callable object: invoking it passes the stored parameters to
 * LoginManager.login with retry on and returns that result.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.api.StatusWithFlowState
import kotlinx.coroutines.CoroutineScope

class LoginAction(loginManager: LoginManager, params: LoginParams) {
    private val mLoginManager: LoginManager = loginManager
    private val mParams: LoginParams = params

    suspend operator fun invoke(scope: CoroutineScope): StatusWithFlowState {
        return mLoginManager.login(mParams, true)
    }

    companion object {
        private var sInjectedError: String? = null
        /**
         * With force set it first calls itself without force, so the field is assigned twice; the
         * companion's init assigns it once.
         */
        fun initErrorMessage(force: Boolean) {
            if (force) {
                initErrorMessage(false)
            }
            sInjectedError = StringDecryptor.Tex("")
        }

        init {
            initErrorMessage(false)
        }
    }
}
