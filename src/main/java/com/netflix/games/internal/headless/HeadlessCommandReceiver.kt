package com.netflix.games.internal.headless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * BroadcastReceiver that routes broadcasts to a [HeadlessCommand]. It initializes the underlying
 * platform first and only runs the [HeadlessCommand] if that succeeded.
 */
class HeadlessCommandReceiver(
    private val scope: CoroutineScope,
    private val platform: NetflixPlatform,
    private val command: HeadlessCommand
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        scope.launch {
            val status = PlatformInitializer.initialize(platform)
            if (!status.isSuccess()) {
                Log.warn(command.tag, "Platform couldn't initialize successfully. Headless command won't run.")
                return@launch
            }

            command.handle(context, platform, intent)
        }
    }
}
