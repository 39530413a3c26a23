/*
 * Wraps a notification token string in an inline value class. The private constructor means
 * instances can only come from parse, and parse rejects blank input.
 */
package com.netflix.games.messaging.internal

import com.netflix.games.Result
import kotlin.jvm.JvmInline

@JvmInline
internal value class NotificationToken private constructor(val value: String) {

    companion object {

        @JvmStatic
        fun parse(value: String): Result<NotificationToken, ParseError> {
            // isBlank also rejects whitespace-only text, so "  " yields Blank, while " a "
            // succeeds with its spaces kept.
            if (value.isBlank()) {
                return Result.Failure(ParseError.Blank)
            }
            return Result.Success(NotificationToken(value))
        }
    }

    sealed interface ParseError {
        object Blank : ParseError {
            override fun toString(): String = "Blank"
        }
    }
}
