/*
 * Deletes one cloud-save slot for a caller: the slot is first marked in the local database, then,
 * when online, deleted on the server with the local rows brought in line with the server's answer.
 * handleDelete syncs blobs, builds a Slot carrying the snapshot id from findSlotId and passes it
 * to processSlot. processSlot records the slot's state, calls deleteOnline unless the device is
 * offline, then syncs again. processDeleteResponse turns each result code into database changes,
 * and sendResponse turns the final code into a ResultHolder. All steps work on the databaseManager
 * rows for callerGuid and slotId, and syncBlobs is called before, between and after those changes.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import android.content.Context
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode.DISK_ACCESS
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode.NETWORK
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode.BLOB_NAME_NOT_FOUND
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode.OK
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode.SLOT_CONFLICT
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.network.MutateSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.network.MutateSlotResponse

/**
 * Holds one delete request: callerGuid and slotId select the local rows, requestUuid tags the
 * request and its logs, and clEnabled decides whether sendResponse logs the write through
 * cloudSaveClient.
 */
class DeleteSlotHandler(
    val callerGuid: String,
    val slotId: String,
    private val userAgent: UserAgent,
    private val context: Context,
    private val databaseManager: DatabaseManager,
    private val cloudSaveClient: CloudSaveClient,
    val requestUuid: String,
    val clEnabled: Boolean
) {

    suspend fun handleDelete(): ResultHolder<DeletePlayerBlobResult> {
        val operationTag = "nf_cloudsave_OperationDeleteSlot"
        Log.debug(operationTag, "$callerGuid, $slotId, $requestUuid")

        CloudSaveHandlers.blobSyncHandler.syncBlobs(callerGuid, databaseManager)

        // The snapshot id comes from an existing state-2 row when one exists, otherwise from the
        // state-0 row, and is built into the new Slot together with two null arguments.
        val snapshotId = findSlotId()
        val slot =
            CloudSaveHandlers.blobSyncHandler.createSlot(callerGuid, slotId, requestUuid, null, null, snapshotId)

        try {
            return processSlot(slot)
        } catch (t: Exception) {
            val resultCode = CloudSaveHandlers.blobSyncHandler.toResultCode(t)
            cloudSaveClient.reportError(resultCode, t, requestUuid)
            // Only DISK_ACCESS reaches the caller as an error. Any other exception is still passed
            // to reportError, but the caller gets OK with no blob and no trace id.
            return if (resultCode == DISK_ACCESS) sendResponse(resultCode, null) else sendResponse(OK, null)
        }
    }

    private suspend fun processSlot(slot: Slot): ResultHolder<DeletePlayerBlobResult> {
        val operationTag = "nf_cloudsave_OperationDeleteSlot"

        updateSlotState(slot)

        // When offline the call answers OK at once, and the slot stays in the database in the
        // state updateSlotState gave it.
        val response = if (CloudSaveHandlers.blobSyncHandler.isOffline(context)) {
            sendResponse(OK, null)
        } else {
            deleteOnline(operationTag, slot)
        }

        CloudSaveHandlers.blobSyncHandler.syncBlobs(callerGuid, databaseManager)
        return response
    }

    private suspend fun updateSlotState(slot: Slot) {
        // The existing state-2 row must be read before deleteOtherStateSlot runs, because the new
        // state depends on it.
        val currentSlot = databaseManager.getSlot(callerGuid, slotId, 2)

        databaseManager.deleteOtherStateSlot(callerGuid, slotId)

        // For example, a slot that already has a state-2 row is written again with state 2; a slot
        // without one is written with state 1.
        slot.state = if (currentSlot != null) 2 else 1

        databaseManager.updateSlot(slot)

        CloudSaveHandlers.blobSyncHandler.syncBlobs(callerGuid, databaseManager)
    }

    private suspend fun processDeleteResponse(
        slot: Slot,
        response: MutateSlotResponse
    ): ResultHolder<DeletePlayerBlobResult> {
        var resultSlot: SlotPair? = null

        // hasSlotPending is true when a local row still matches the response's slotId and
        // requestUuid; the cases below delete that row only when it exists.
        val shouldRemoveSlot = databaseManager.getSlotByRequestId(callerGuid, response.slotId, response.requestUuid)
        val hasSlotPending = shouldRemoveSlot != null

        // Terminal codes return straight away, with no change to the database.
        if (CloudSaveHandlers.blobSyncHandler.isTerminal(response.responseStatus))
            return sendResponse(response.responseStatus, response.traceId)

        when (response.responseStatus) {
            OK -> {
                databaseManager.deleteSlotById(callerGuid, slotId)
                return sendResponse(OK, response.traceId)
            }

            BLOB_NAME_NOT_FOUND -> {
                if (hasSlotPending) {
                    databaseManager.deleteSlotByRequestId(callerGuid, slotId, response.requestUuid)
                }
                // The state-0 row is removed as well, and the error keeps the server's
                // errorDescription.
                databaseManager.deleteSlot(callerGuid, slotId, 0)
                return sendResponse(response.responseStatus, response.traceId, null, response.errorDescription)
            }

            SLOT_CONFLICT -> {
                // The server's copy of the slot is saved first; with no pending row the caller
                // then gets a NETWORK error instead of the conflict.
                val slotFromResponse = CloudSaveHandlers.blobSyncHandler.toSlot(callerGuid, response)
                databaseManager.saveSlot(slotFromResponse)
                if (!hasSlotPending) {
                    return sendResponse(NETWORK, response.traceId)
                }
                // The pending row is replaced by a prepared delete slot, and the reloaded local
                // pair is returned as the blob of a successful SLOT_CONFLICT result.
                databaseManager.deleteSlotByRequestId(callerGuid, slotId, response.requestUuid)
                val prepareDeleteSlot = CloudSaveHandlers.blobSyncHandler.prepareDeleteSlot(callerGuid, slot)
                databaseManager.saveSlot(prepareDeleteSlot)
                resultSlot = CloudSaveHandlers.blobSyncHandler.loadLocalSlots(callerGuid, slotId, databaseManager)
            }

            else -> {
                // Any other code only drops the pending row; the response then carries that code,
                // which sendResponse turns into an error.
                if (hasSlotPending) {
                    databaseManager.deleteSlotByRequestId(callerGuid, slotId, response.requestUuid)
                }
            }
        }

        return sendResponse(response.responseStatus, response.traceId, resultSlot)
    }

    internal suspend fun deleteOnline(
        operationTag: String,
        slot: Slot
    ): ResultHolder<DeletePlayerBlobResult> {
        // This local slotId holds the snapshot id and hides the property of the same name, so the
        // request below uses this.slotId for the slot and this value as its second argument.
        val slotId = findSlotId()
        Log.debug(operationTag, "handleOnlineDeleteRequest $callerGuid, ${slot.slotId}, $requestUuid, $slotId")

        // A slot without a stored requestUuid falls back to this handler's requestUuid.
        val response = MutateSlotRequest(
            this.slotId, slotId, slot.requestUuid ?: requestUuid, userAgent
            , slot.profileGuid
        ).execute()
        return processDeleteResponse(slot, response)
    }

    private fun sendResponse(

        responseStatus: BlobResultCode,
        traceId: String?,
        resultPair: SlotPair? = null,
        errorDescription: String? = null

    ): ResultHolder<DeletePlayerBlobResult> {
        val operationTag = "nf_cloudsave_OperationDeleteSlot"
        if (!clEnabled) {
            cloudSaveClient.logWrite(
                requestUuid,
                CloudSaveWriteType.deleteSlot,
                slotId,
                resultCode = responseStatus,
                snapshotId = resultPair?.slot?.snapshotId,
                traceId = traceId
            )
        }
        Log.debug(
            operationTag,
            "sendResponse: $callerGuid, $slotId, $requestUuid, ${responseStatus.name}"
        )

        val result = when (responseStatus) {
            // SLOT_CONFLICT counts as success and carries the resolved blob when
            // present. Any other status becomes an error with its code.
            OK, SLOT_CONFLICT -> {
                if (resultPair != null) {
                    val blob = CloudSaveHandlers.blobSyncHandler.toPlayerBlob(resultPair)
                    NetflixResult.withData(DeletePlayerBlobResult(blob))
                } else {
                    NetflixResult.withData(DeletePlayerBlobResult(null))
                }
            }

            else -> NetflixResult.withError<DeletePlayerBlobResult>(responseStatus.code, errorDescription)
        }
        return ResultHolder(result, traceId)
    }

    private suspend fun findSlotId(): String? {
        // handleDelete calls this outside its try, so a database failure leaves handleDelete
        // unhandled.
        val currentDeletedSlot = databaseManager.getSlot(callerGuid, slotId, 2)

        // A row in state 2 takes priority; otherwise the snapshot id of the state-0 row is used,
        // and the result can be null.
        return if (currentDeletedSlot != null)
            currentDeletedSlot.snapshotId
        else
            databaseManager.getSnapshotId(callerGuid, slotId, 0)
    }
}
