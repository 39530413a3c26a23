package com.netflix.games

import com.netflix.games.util.Logger

/**
 * The SDK's logger for the feature API clients: writes to logcat.
 */
class GamesLogger : Logger {
    override fun info(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    override fun error(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }
}
