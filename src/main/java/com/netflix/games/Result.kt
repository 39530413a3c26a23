package com.netflix.games

/**
 * Internal success-or-failure value with a typed error, used between the SDK's services.
 */
sealed interface Result<out T, out E> {
    data class Success<out T>(val value: T) : Result<T, Nothing>
    data class Failure<out E>(val error: E) : Result<Nothing, E>
}

/** The value, or throws when this is a failure. */
fun <T, E> Result<T, E>.unwrap(): T = when (this) {
    is Result.Success -> value
    is Result.Failure -> throw IllegalStateException("unwrap() on failure: $error")
}

fun <T, E> Result<T, E>.unwrapOrNull(): T? = when (this) {
    is Result.Success -> value
    is Result.Failure -> null
}

fun <T, E> Result<T, E>.unwrapOrDefault(default: T): T = when (this) {
    is Result.Success -> value
    is Result.Failure -> default
}

/** All values when every result succeeded, else the first failure. */
fun <T, E> Iterable<Result<T, E>>.sequence(): Result<List<T>, E> {
    val values = ArrayList<T>()
    for (result in this) {
        when (result) {
            is Result.Success -> values.add(result.value)
            is Result.Failure -> return result
        }
    }
    return Result.Success(values)
}
