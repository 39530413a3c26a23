/*
 * Serves the player cloud-save blob API: each request gets a request id, is logged at its start,
 * and is then either dispatched or failed at once. No request can proceed until
 * PlatformInitListener, registered in init, supplies the user agent. Before that, or while no
 * profile is selected, each call reports the buildError code to the client log, mapped through
 * BlobResultMapper, and to the callback. Reads, writes, deletes and conflict resolutions run
 * through OperationQueue.launchOperation, while slot listing goes straight to the queue's blob
 * handler.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers
import com.netflix.nfgsdk.internal.cloudsave.queue.OperationQueue
import com.netflix.nfgsdk.internal.cloudsave.queue.QueueOperation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Suppress("MagicNumber", "ReturnCount")
class BlobStoreClientImpl(
    val cloudSaveCl: CloudSaveClient,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform
) : BlobStoreApi {

    /**
     * Stays null until platform initialization; every API call reads the current profile through
     * it afresh rather than caching a guid.
     */
    var userAgent: UserAgent? = null
    /**
     * IO dispatcher for blocking work; the SupervisorJob keeps one failed child coroutine from
     * cancelling its siblings.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Built here but handed to the queue as its databaseManager only by PlatformInitListener, once
     * the platform is up.
     */
    internal val localDb = DatabaseManagerImpl(gameAppContext.applicationContext, cloudSaveCl)
    /**
     * The queue runs its work in this client's coroutine context.
     */
    val queueManager = OperationQueue(cloudSaveCl, gameAppContext.applicationContext, scope.coroutineContext)

    init {
        netflixPlatform.addInitializationListener(PlatformInitListener(this))
    }

    /**
     * On the failure path the request is logged twice under the same request id: once as started
     * and once with its result code.
     */
    override fun readPlayerBlob(name: String, callback: Callback<ReadPlayerBlobResult>) {
        val requestId = CloudSaveHandlers.blobSync.generateRequestId()
        cloudSaveCl.logRead(requestId, CloudSaveReadType.readId, name)
        val profileGuid = userAgent?.currentProfileGuid

        if (profileGuid == null) {
            val error = buildError()

            cloudSaveCl.logRead(
                requestId = requestId,
                readType = CloudSaveReadType.readId,
                slotId = name,
                resultCode = BlobResultMapper.fromCode(error.code)
            )

            callback.onResult(NetflixResult.withError(error))
            return
        }

        // GET carries no payload; the queue delivers the read result to the callback.
        queueManager.launchOperation(profileGuid, name, QueueOperation.GET, null, callback, requestId)
    }

    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        val requestId = CloudSaveHandlers.blobSync.generateRequestId()
        cloudSaveCl.logRead(requestId, CloudSaveReadType.getIds)
        val profileGuid = userAgent?.currentProfileGuid

        if (profileGuid == null) {
            val error = buildError()

            cloudSaveCl.logRead(
                requestId,
                CloudSaveReadType.getIds,
                resultCode = BlobResultMapper.fromCode(error.code)
            )

            callback.onResult(NetflixResult.withError(error))
            return
        }

        // Listing bypasses launchOperation and uses the queue's database manager, which is only
        // assigned after platform initialization.
        queueManager.blobHandler.listSlots(profileGuid, requestId, queueManager.databaseManager, callback)
    }

    override fun writePlayerBlob(name: String, slotInfo: BlobContainer, callback: Callback<WritePlayerBlobResult>) {
        val requestId = CloudSaveHandlers.blobSync.generateRequestId()
        cloudSaveCl.logWrite(requestId, CloudSaveWriteType.saveSlot, name, blob = slotInfo.blob)
        val profileGuid = userAgent?.currentProfileGuid
        // The blob is encoded before any check, so encoding runs even when the call is then
        // rejected.
        val encodedData = CloudSaveHandlers.blobSync.encodeBlob(slotInfo.blob)

        if (profileGuid == null) {
            val error = buildError()

            cloudSaveCl.logWrite(
                requestId = requestId,
                writeType = CloudSaveWriteType.saveSlot,
                slotId = name,
                resultCode = BlobResultMapper.fromCode(error.code)
            )

            callback.onResult(NetflixResult.withError(error))
            return
        }

        // Checked after the profile, so a missing profile takes precedence over an empty blob; a
        // null or zero-length blob yields -1005.
        if (slotInfo.blob == null || slotInfo.blob!!.isEmpty()) {
            val error = Error(-1005)

            cloudSaveCl.logWrite(
                requestId = requestId,
                writeType = CloudSaveWriteType.saveSlot,
                slotId = name,
                resultCode = BlobResultMapper.fromCode(error.code)
            )

            callback.onResult(NetflixResult.withError(error))
            return
        }

        queueManager.launchOperation(profileGuid, name, QueueOperation.SAVE, encodedData, callback, requestId)
    }

    override fun resolveConflict(name: String, resolution: ConflictResolution, callback: Callback<Unit>) {
        val requestId = CloudSaveHandlers.blobSync.generateRequestId()
        cloudSaveCl.logWriteConflictResolution(requestId, resolution, name)
        val profileGuid = userAgent?.currentProfileGuid

        if (profileGuid == null) {
            val error = buildError()

            cloudSaveCl.logWriteConflictResolution(
                requestId = requestId,
                resolution = resolution,
                slotId = name,
                resultCode = BlobResultMapper.fromCode(error.code)
            )

            callback.onResult(NetflixResult.withError(error))
            return
        }

        // Any resolution other than KEEP_REMOTE is treated as keeping the local copy.
        val op = if (resolution == ConflictResolution.KEEP_REMOTE) {
            QueueOperation.RESOLVE_CONFLICT_KEEP_REMOTE
        } else {
            QueueOperation.RESOLVE_CONFLICT_KEEP_LOCAL
        }

        queueManager.launchOperation(profileGuid, name, op, null, callback, requestId)
    }

    override fun deletePlayerBlob(name: String, callback: Callback<DeletePlayerBlobResult>) {
        val requestId = CloudSaveHandlers.blobSync.generateRequestId()
        cloudSaveCl.logWrite(requestId, CloudSaveWriteType.deleteSlot, name)
        val profileGuid = userAgent?.currentProfileGuid

        if (profileGuid == null) {
            val error = buildError()

            cloudSaveCl.logWrite(
                requestId = requestId,
                writeType = CloudSaveWriteType.deleteSlot,
                slotId = name,
                resultCode = BlobResultMapper.fromCode(error.code)
            )

            callback.onResult(NetflixResult.withError(error))
            return
        }

        // Deletion, like reads, is queued with no payload.
        queueManager.launchOperation(profileGuid, name, QueueOperation.DELETE, null, callback, requestId)
    }

    /**
     * Build an error depending on whether the user agent and its current profile are available.
     */
    fun buildError(): Error = when {
        // Order matters: a missing agent gives -2 before the profile is looked at, and an agent
        // with no current profile gives -3. -1 is reached only if a guid is present when
        // buildError runs.
        userAgent == null -> Error(-2)
        userAgent?.currentProfileGuid == null -> Error(-3)
        else -> Error(-1)
    }
}
