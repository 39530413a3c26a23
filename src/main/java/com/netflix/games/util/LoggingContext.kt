package com.netflix.games.util

import com.netflix.games.NetflixResult
import com.netflix.games.Result

/**
 * Gives a client its log calls under its own tag. Failures are logged and passed on unchanged.
 */
interface LoggingContext {
    val logger: Logger
    val tag: String

    fun logInfo(message: String) = logger.info(tag, message)

    fun logError(message: String) = logger.error(tag, message)

    fun <T> NetflixResult<T>.logFailure(): NetflixResult<T> {
        error?.let { logError("failure: code=${it.code} message=${it.message}") }
        return this
    }

    fun <T, E> Result<T, E>.logFailure(): Result<T, E> = logFailure(this, "failure")

    fun <T, E> logFailure(result: Result<T, E>, label: String = "failure"): Result<T, E> {
        if (result is Result.Failure) logError("$label: ${result.error}")
        return result
    }
}
