/*
 * Resumption object for awaitPlayerId. On resume it stores the delivered result, sets the top bit
 * of label and calls awaitPlayerId again with itself. That call then continues from the label and
 * state saved here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.games.social.ui.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspension state of SocialRepository.awaitPlayerId
internal class ResumeContinuation(
    private val owner: SocialRepository,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var state: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.awaitPlayerId(this)
    }
}
