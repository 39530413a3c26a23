package com.netflix.nfgsdk.internal.cloudsave.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.network.SlotSaveRequest

/**
 * A write to one slot of the profile [callerGuid]: the row is stored locally first, then sent;
 * the server's answer decides what stays. Subclasses build the result the game gets.
 */
abstract class CloudSaveOperation<T>(
    val requestUuid: String,
    val callerGuid: String,
    val reqSlotId: String,
    val cloudSaveCl: CloudSaveClient,
    val userAgent: UserAgent,
    val databaseManager: DatabaseManager
) {
    abstract val applicationContext: Context

    /** The result of the write, logged; [snapshotId] is the server copy it gave or met. */
    abstract fun buildResult(
        code: BlobResultCode,
        slotId: String?,
        snapshotId: String?,
        pair: SlotPair? = null,
        message: String? = null,
        traceId: String? = null
    ): NetflixResult<T>

    /** Keeps [slot] locally, in its state; [isOffline] only says why. */
    open suspend fun storeSlot(slot: Slot, isOffline: Boolean) {
        Log.debug(TAG, "storeSlot $callerGuid, ${slot.slotId}, ${slot.requestUuid}, state ${slot.state}, offline $isOffline")
        databaseManager.saveSlot(slot)
    }

    /** Keeps [slot] locally and, when [isOnline], sends it (a write, or a delete for no content). */
    open suspend fun writeSlot(slot: Slot, isOnline: Boolean) {
        storeSlot(slot, !isOnline)
        if (!isOnline) return
        if (slot.isPendingDelete()) {
            DeleteSlotHandler(
                callerGuid, reqSlotId, userAgent, applicationContext, databaseManager, cloudSaveCl,
                slot.requestUuid ?: requestUuid, true
            ).deleteOnline(TAG, slot)
        } else {
            uploadSlot(TAG, slot)
        }
    }

    /** A write kept to be sent later: the game hears it is done. */
    open suspend fun completePending(tag: String, slot: Slot): NetflixResult<T> {
        Log.debug(tag, "pending $callerGuid, ${slot.slotId}, ${slot.requestUuid}")
        return buildResult(BlobResultCode.OK, reqSlotId, slot.snapshotId)
    }

    /**
     * Sends the stored [slot] over the server copy it is based on. Saved: the server copy replaces
     * the local row. Conflict: the server copy is kept and the local one waits for the game's
     * resolution. Refused: the local row goes. No answer: the row stays to be sent again.
     */
    open suspend fun uploadSlot(tag: String, slot: Slot): NetflixResult<T> {
        val response = SlotSaveRequest(
            reqSlotId, slot.snapshotId, slot.content!!, slot.requestUuid ?: requestUuid, userAgent, callerGuid
        ).save()
        Log.debug(tag, "upload $callerGuid, $reqSlotId, ${slot.requestUuid}: ${response.responseStatus}")
        return when (response.responseStatus) {
            BlobResultCode.OK -> {
                databaseManager.deleteSlotById(callerGuid, reqSlotId)
                databaseManager.saveSlot(
                    Slot(callerGuid, reqSlotId, response.currentSnapshotId, SlotState.REMOTE, slot.content, slot.requestUuid, response.remoteTimestamp)
                )
                buildResult(BlobResultCode.OK, reqSlotId, response.currentSnapshotId, null, null, response.traceId)
            }
            BlobResultCode.SLOT_CONFLICT -> {
                val remote = CloudSaveHandlers.toSlot(callerGuid, response)
                databaseManager.deleteSlotById(callerGuid, reqSlotId)
                if (remote.snapshotId != null) databaseManager.saveSlot(remote)
                val local = slot.copy(state = SlotState.CONFLICT)
                databaseManager.saveSlot(local)
                buildResult(
                    BlobResultCode.SLOT_CONFLICT, reqSlotId, remote.snapshotId,
                    SlotPair(local, remote.takeIf { it.snapshotId != null }), null, response.traceId
                )
            }
            BlobResultCode.NETWORK -> completePending(tag, slot)
            else -> {
                databaseManager.deleteSlot(callerGuid, reqSlotId, slot.state)
                buildResult(response.responseStatus, reqSlotId, null, null, response.errorDescription, response.traceId)
            }
        }
    }

    private companion object {
        const val TAG = "nf_cloudsave_operation"
    }
}
