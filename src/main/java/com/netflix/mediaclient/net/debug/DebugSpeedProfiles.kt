package com.netflix.mediaclient.net.debug

/**
 * Network speed profiles for debugging, chosen by key (test params, prefs); [DEFAULT] does not
 * throttle (0 bits per second means no limit).
 */
enum class DebugSpeedProfiles(val key: Int, val bitsPerSecond: Long) {
    DEFAULT(0, 0L);

    val value: Int
        get() = key

    companion object {
        @JvmStatic
        fun fromValue(keyValue: Int): DebugSpeedProfiles = KeyedEnumResolver.fromValue(keyValue)
    }
}
