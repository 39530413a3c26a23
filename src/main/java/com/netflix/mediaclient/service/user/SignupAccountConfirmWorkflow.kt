package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/**
 * The last sign-up step (signupAccountConfirm): the server creates the account, which becomes the
 * signed-in user with its profiles. [handler] is the user agent's main-thread handler.
 */
class SignupAccountConfirmWorkflow(
    val handler: Handler,
    userAgent: UserAgentImpl,
    mslAgent: MslAgent?,
    logger: ClLogger
) : MslUserHandler(userAgent, mslAgent, logger) {

    suspend fun confirmSignupAccount(
        flowKey: String,
        input: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) = SignupAccountConfirmCoroutine(this, flowKey, input, callback).run()
}
