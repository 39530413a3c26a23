@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.games.player.access

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for suspending methods
 */
internal class AccessSuspendContinuation(
    private val owner: AccessServiceImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0 // Label tracking state of this continuation
    var savedState: Any? = null // State kept across a suspension
    var result: Result<Any?>? = null // Result this continuation was resumed with

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the resumed value before re-entering initPlatform, which gets this same object
        // as the continuation it completes.
        this.result = result
        // Only the sign bit is set and the lower bits are kept, so the state number survives; for
        // example, label 1 becomes Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return owner::initPlatform.startCoroutineUninterceptedOrReturn(this)
    }
}
