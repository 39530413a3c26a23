package com.netflix.games.player.profiles

/**
 * Ends the toString() text that a class built in a StringBuilder: appends the last value and the
 * closing character.
 */
object ToStringHelper {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String =
        builder.append(value).append(close).toString()

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, close: Char): String = appendAndClose(builder, value, close)

    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, close: Char): String = appendAndClose(builder, value, close)

    @JvmStatic
    fun format(builder: StringBuilder, value: Any?, close: Char): String = appendAndClose(builder, value, close)
}
