/*
 * Finishes wiring the blob store client once the platform reports its user agent. onInitialized
 * hands the agent to the client, the queue and the queue's worker, and gives the queue the
 * client's local database. It then registers a user-agent listener for the worker, notifies the
 * worker, and starts a blob sync on the client's scope. A failed initialization is only logged, so
 * the client keeps failing requests through buildError.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers
import com.netflix.nfgsdk.internal.cloudsave.queue.QueueUserAgentListener

import kotlinx.coroutines.launch

internal class PlatformInitListener(private val client: BlobStoreClientImpl) : AgentCallback {

    override fun onInitialized(agent: UserAgent) {
        Log.debug(TAG, "onInitialized")

        client.userAgent = agent

        val queue = client.queueManager
        val db = client.localDb

        queue.userAgent = agent
        queue.databaseManager = db

        // Relies on the agent and database just assigned to the queue.
        queue.blobHandler.setupNetworkListener(agent, db)
        val worker = queue.worker
        val requestDb = queue.requestDb
        val remoteCache = queue.callbackStore

        worker.userAgent = agent
        worker.requestDb = requestDb
        worker.remoteCache = remoteCache

        val listener = QueueUserAgentListener(worker)

        // All of the worker's fields are set before this listener is registered and before
        // onPlatformInit runs.
        worker.userAgent.addListener(listener)
        worker.onPlatformInit("onPlatformInit")
        Log.debug(TAG, "onInitialized done ")
        // Runs on the client's IO scope so the sync does not hold up the initialization callback.
        client.scope.launch {
            CloudSaveHandlers.blobSync.syncBlobs(null, client.localDb)
        }
    }

    override fun onInitializationFailed(status: Status) {
        Log.error(TAG, "onInitializationFailed $status")
    }

    private companion object {
        private const val TAG = "nf_BlobStoreClientImpl"
    }
}
