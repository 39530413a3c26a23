package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.msl.MslAgent

/**
 * A sign-up step of the user agent (registration submit, returning-account continue): its name
 * goes in front of the step's log lines, and its agent's preferences note a finished step.
 * [handler] is the user agent's main-thread handler.
 */
class SignupStepWorkflow(
    val handler: Handler,
    userAgent: UserAgentImpl,
    mslAgent: MslAgent?,
    logger: ClLogger
) : MslUserHandler(userAgent, mslAgent, logger)
