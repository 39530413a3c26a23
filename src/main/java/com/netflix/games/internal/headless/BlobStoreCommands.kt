/*
 * Clears the cloud-save blob store's local state when one debug broadcast arrives, then broadcasts
 * a completion action so the sender can wait for it. The handler casts the public blob store API
 * to its implementation to reach the local database and the queue manager. It clears cached
 * entries, then queued requests, then pending callbacks, and only after that sends the reply.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl

object BlobStoreCommands : HeadlessCommand("nf_BlobStoreCommands") {
    override fun getIntentFilters(): List<IntentFilter> {
        return listOf(
            "com.netflix.games.BLOB_STORE_CLEAR_CACHE"
        ).map { IntentFilter(it) }
    }

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // Throws ClassCastException if blobStoreApi is not a BlobStoreClientImpl.
        val blobStoreClient = NetflixGames.getInstance().blobStoreApi as BlobStoreClientImpl
        // Clear cache entries in blob store API
        blobStoreClient.localDb.clearAll()
        // Clear the queue manager's stored requests and pending callbacks
        val queueManager = blobStoreClient.queueManager
        // Blocks until the stored requests are gone, so the completion broadcast is sent only
        // afterwards.
        queueManager.requestDb.clearAllBlocking()
        queueManager.callbackStore.pending.clear()
        Log.warn(tag, "Sending broadcast BLOB_STORE_CLEAR_CACHE_COMPLETE")
        context.sendBroadcast(Intent("com.netflix.games.BLOB_STORE_CLEAR_CACHE_COMPLETE"))
    }
}
