package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * Ends a StringBuilder-built toString() text with the last value and a closing character.
 */
object ToStringHelperWithSuffix {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String =
        builder.append(value).append(close).toString()

    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, close: Char): String = appendAndClose(builder, value, close)
}
