/*
 * Turns a throwable into nested Error records, one per cause. The given code and message apply
 * only at the top.
 */
package com.netflix.cl.util

import com.netflix.cl.model.Error

/** Builds the logging model's [Error] from a throwable and its causes. */
object ExtCLUtils {
    /**
     * Causes beyond five are dropped, which also bounds a cause chain that loops.
     */
    private const val MAX_CAUSES = 5

    @JvmStatic
    fun toError(errorCode: String?, message: String?, throwable: Throwable?): Error =
        Error(errorCode, message ?: throwable?.message, throwable?.let(::stackTraceOf), throwable?.cause?.let { toError(it, MAX_CAUSES) })

    @JvmStatic
    fun toError(errorCode: String?, throwable: Throwable): Error = toError(errorCode, null, throwable)

    /**
     * Causes take the exception class name where the top takes errorCode.
     */
    private fun toError(throwable: Throwable, depth: Int): Error? =
        if (depth <= 0) null
        else Error(throwable.javaClass.name, throwable.message, stackTraceOf(throwable), throwable.cause?.let { toError(it, depth - 1) })

    private fun stackTraceOf(throwable: Throwable): String =
        throwable.stackTrace.joinToString("\n") { it.toString() }
}
