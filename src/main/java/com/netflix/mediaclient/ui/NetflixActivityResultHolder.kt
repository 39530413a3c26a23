/*
 * Lets a coroutine suspend until a result is delivered for its session key.
 * waitForNetflixActivityResult stores a one-shot callback in a shared map under that key, then
 * runs the caller's setup with the key. notifyResult later removes and invokes that callback,
 * which logs the elapsed time and resumes the waiter. A result for a key with no stored callback
 * is dropped.
 */
package com.netflix.mediaclient.ui

import android.os.SystemClock
import com.netflix.games.progression.stats.logStat
import com.netflix.mediaclient.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the callbacks that resume coroutines suspended while waiting for a NetflixActivityResult,
 * keyed by the Netflix activity session key.
 */
object NetflixActivityResultHolder {
    /**
     * Holds at most one callback per key; waiting again on the same key replaces the earlier
     * callback, which notifyResult can then no longer reach.
     */
    private val netflixActivityResultCallbacks = mutableMapOf<String, (NetflixActivityResult) -> Unit>()

    fun notifyResult(netflixActivitySessionKey: String, result: NetflixActivityResult) {
        // Removing before invoking makes each callback fire at most once; a repeated notify for
        // the same key does nothing.
        netflixActivityResultCallbacks.remove(netflixActivitySessionKey)?.invoke(result)
    }

    suspend fun waitForNetflixActivityResult(netflixActivitySessionKey: String, activitySetup: (String) -> Unit): NetflixActivityResult {
        return suspendCancellableCoroutine { continuation ->
            Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt("") + netflixActivitySessionKey)
            val startTime = SystemClock.elapsedRealtime()
            netflixActivityResultCallbacks[netflixActivitySessionKey] = { netflixActivityResult ->
                val latency = SystemClock.elapsedRealtime() - startTime
                logStat(
                    StringBuilder(logPrefix).append("$netflixActivitySessionKey").append(logSeparator).append("${latency}"),
                    logTagText,
                    logMessageTail
                )
                continuation.resume(netflixActivityResult)
            }
            // Setup runs only after the callback is stored, so a result delivered during setup
            // still finds it.
            activitySetup(netflixActivitySessionKey)
        }
    }

    private lateinit var logPrefix: String
    private lateinit var logSeparator: String
    private lateinit var logTagText: String
    private lateinit var logMessageTail: String

    init {
        // Runs when the object is first accessed, so the log strings are set before any callback
        // logs with them.
        initStrings(false)
    }

    private fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false);
        }
        var decrypt = NetflixActivitySessionKeyGenerator.decrypt("")
        logSeparator = decrypt
        decrypt = NetflixActivitySessionKeyGenerator.decrypt("")
        logTagText = decrypt
        decrypt = NetflixActivitySessionKeyGenerator.decrypt("")
        logMessageTail = decrypt
        decrypt = NetflixActivitySessionKeyGenerator.decrypt("")
        logPrefix = decrypt
    }
}
