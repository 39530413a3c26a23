/*
 * Carries CloudSaveHandler.executeDatabaseOperation across a suspension: the handler keeps two
 * saved values and a state here, and on resumption invokeSuspend stores the result and re-enters
 * that method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.nfgsdk.internal.cloudsave.handlers

import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DatabaseResumeContinuation(
    val handler: CloudSaveHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var result: Any? = null

    /**
     * The OR with Int.MIN_VALUE in invokeSuspend sets only the sign bit and keeps the rest, so a
     * state of 1 becomes -2147483647.
     */
    @JvmField
    var state: Int = 0

    @Throws(DatabaseException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the continuation as resumed before re-entering the handler's state machine
        state = state or Int.MIN_VALUE
        return handler.executeDatabaseOperation(null, this)
    }
}
