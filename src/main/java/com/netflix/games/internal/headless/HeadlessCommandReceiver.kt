package com.netflix.games.internal.headless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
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
            val status = suspendCoroutine<Status> { continuation ->
                platform.initialize(object : AgentCallback {
                    override fun onInitialized(userAgent: UserAgent) = continuation.resume(AppHolder.OK)
                    override fun onInitializationFailed(status: Status) = continuation.resume(status)
                })
            }
            if (!status.isSuccess()) {
                Log.warn(command.tag, "Platform couldn't initialize successfully. Headless command won't run.")
                return@launch
            }

            command.handle(context, platform, intent)
        }
    }
}
