/*
 * Broadcast receiver that runs the platform's refresh runnable on the main handler one second
 * after a broadcast.
 */
package com.netflix.mediaclient.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log

class RefreshReceiver(private val platform: NetflixPlatformImpl) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.info(logTag, receivedMessage)
        // Debounce: restart the pending refresh on every broadcast.
        platform.mainHandler.removeCallbacks(platform.refreshRunnable)
        // The delay is 1000 ms. For example, broadcasts at 0 ms and 600 ms give one refresh, at
        // 1600 ms.
        platform.mainHandler.postDelayed(platform.refreshRunnable, 1000L)
    }

    companion object {
        private val logTag: String = StringDecryptor.decrypt("")
        private val receivedMessage: String = StringDecryptor.decrypt("")
    }
}
