package com.netflix.hawkins.consumer.tokens

/**
 * Builds one theme entry of a [Token.Color] values map.
 */
internal object ColorFactory {
    fun create(red: Int, green: Int, blue: Int, alpha: Int, theme: Theme): Pair<Theme, Token.Color.Values> =
        theme to Token.Color.Values(red, green, blue, alpha)
}
