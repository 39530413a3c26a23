/*
 * Launches a background sync of all pending cloud-save events for the current profile when a
 * network becomes available. Throttling uses lastNetworkAvailableTime on the manager, which is
 * read and updated here. A sync starts only after more than netInteractionTimeout milliseconds
 * have passed since the last launch.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handler for network connectivity changes, syncs pending cloud save events when network is available.
 */
internal class SyncOnNetworkCallback(
    private val manager: CloudSaveOperationManager,
    private val userAgent: UserAgent
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        if (CloudSaveHandlers.isOffline(manager.applicationContext)) return

        val now = SystemClock.elapsedRealtime()
        val timeElapsed = now - manager.lastNetworkAvailableTime
        val userGuid: String? = userAgent.currentProfileGuid
        // Without a current profile there is nothing to sync, and the timestamp is left untouched.
        if (userGuid == null) return
        // Example: with the last launch at 10,000 ms, a timeout of 5,000 ms and now at 16,000 ms,
        // 6,000 ms have elapsed, so a sync launches.
        if (timeElapsed > manager.netInteractionTimeout) {
            CoroutineScope(Dispatchers.IO).launch {
                Log.debug(
                    "nf_cloudsave_operationmanager",
                    "network onAvailable:  sync pending events" + " elapsedTime: $timeElapsed" +
                        " (${manager.netInteractionTimeout})"
                )
                with(manager) {
                    CloudSaveSyncHandler(
                        userGuid,
                        userAgent,
                        applicationContext,
                        database,
                        cloudSaveCl
                    ).syncAllPending()
                }
            }
            // The timestamp is updated right after the launch, not when the sync finishes, so
            // callbacks that arrive while the sync runs are throttled.
            manager.lastNetworkAvailableTime = now
        }
    }
}
