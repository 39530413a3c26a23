/*
 * Lets CloudSaveHandler.execute resume after suspending: two saved values and a state persist
 * here, and invokeSuspend stores the result, flags the resume and calls execute again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.nfgsdk.internal.cloudsave.handlers

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
    val handler: CloudSaveHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result is kept wrapped, so a failure is passed on to execute instead of being thrown
        // here.
        this.result = result
        // Flag the continuation as resumed before re-entering the handler's state machine
        state = state or Int.MIN_VALUE
        return handler.execute(this)
    }
}
