package com.netflix.nfgsdk.internal.cloudsave.queue

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RemoteCache
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestQueueStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the queued cloud save requests once the platform has a user: every slot's requests in the
 * order they were queued, one slot at a time per OperationQueue's lock. Requests queued before
 * the platform starts wait for [onPlatformInit].
 */
class QueueWorker(
    private val queue: OperationQueue,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    lateinit var userAgent: UserAgent
    lateinit var requestDb: RequestQueueStore
    lateinit var remoteCache: RemoteCache

    fun onPlatformInit(reason: String) {
        launch { processAll(reason) }
    }

    /** Runs the requests of one slot, if the platform has started; else they wait for it. */
    fun onRequestQueued(profileGuid: String, slotId: String) {
        if (!::userAgent.isInitialized) return
        launch { processSlot(profileGuid, slotId) }
    }

    suspend fun processAll(reason: String) {
        val slots = requestDb.getAllRequests().map { it.profileGuid to it.slotId }.distinct()
        Log.debug(TAG, "processAll($reason): ${slots.size} slots, callbacks: ${remoteCache.size()}")
        slots.forEach { (profileGuid, slotId) -> processSlot(profileGuid, slotId) }
    }

    // processNext removes each request before running it, so this ends when the slot is empty.
    private suspend fun processSlot(profileGuid: String, slotId: String) {
        while (requestDb.getRequest(profileGuid, slotId) != null) {
            queue.processNext(profileGuid, slotId)
        }
    }

    private companion object {
        const val TAG = "nf_cloudsave_queueWorker"
    }
}
