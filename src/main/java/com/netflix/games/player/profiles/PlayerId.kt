package com.netflix.games.player.profiles

import com.netflix.games.Result

/**
 * A player id as the game passed it, checked not to be blank.
 */
@JvmInline
value class PlayerId private constructor(val id: String) {

    sealed interface ParseError {
        object Blank : ParseError {
            override fun toString(): String = "Blank"
        }
    }

    companion object {
        @JvmStatic
        fun parse(value: String): Result<PlayerId, ParseError> =
            if (value.isBlank()) Result.Failure(ParseError.Blank) else Result.Success(PlayerId(value))
    }
}
