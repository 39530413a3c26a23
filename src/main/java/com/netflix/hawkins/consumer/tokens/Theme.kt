package com.netflix.hawkins.consumer.tokens

/**
 * The two Hawkins colour schemes; every [Token.Color] holds one value for each.
 */
public enum class Theme {
    Dark,
    Light,
}
