package com.netflix.nfgsdk.internal.cloudsave.handlers

import android.content.Context
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState

/**
 * Handles conflict resolution for a slot by keeping either the local or the remote version.
 */
internal class ResolveConflictOperation(
    private val reqUuid: String,
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    override val applicationContext: Context,
    databaseManager: DatabaseManager,
    private val resolution: ConflictResolution,
    cloudSaveCl: CloudSaveClient
) : CloudSaveOperation<Unit>(reqUuid, callerGuid, reqSlotId, cloudSaveCl, userAgent, databaseManager) {

    private val profileGuid: String get() = callerGuid
    private val slotId: String get() = reqSlotId

    /**
     * Every write from this operation stores state 1, so the state 3 given by createSlotRecord is
     * replaced before the base write runs.
     */
    override suspend fun writeSlot(slot: Slot, isOnline: Boolean) {
        // Slot state 1 before the base write
        slot.state = 1
        super.writeSlot(slot, isOnline)
    }

    /**
     * Resolves a conflict by choosing either remote or local version.
     * Remote resolution deletes local changes, local resolution preserves them.
     */
    suspend fun resolveConflict(): NetflixResult<Unit> {
        Log.d(TAG, "$profileGuid, $slotId, $reqUuid, data: ${resolution.name}")

        return try {
            // Only KEEP_REMOTE takes the remote path; every other resolution keeps the local
            // version.
            val result = if (resolution == ConflictResolution.KEEP_REMOTE) {
                lookupSlot()
            } else {
                resolveExistingSlot()
            }
            // This runs after either path, even though completeOk has already run the same check.
            CloudSaveHandlers.syncSlots(profileGuid, databaseManager)
            result
        } catch (e: Exception) {
            // Any exception retries the chosen path through handleFailure outside this try, so a
            // second exception there propagates to the caller.
            handleFailure(e)
        }
    }

    /**
     * Resolves a conflict by keeping local changes and deleting the remote version.
     */
    suspend fun resolveExistingSlot(): NetflixResult<Unit> {
        // With no stored slot there is nothing to resolve, so this succeeds with no request id.
        val slot = createSlotRecord() ?: return completeOk(null)

        // When connected, a slot with content is written as online; a pending delete is stored and
        // sent below, and offline either is stored to be sent when the network comes back.
        val offline = CloudSaveHandlers.isOffline(applicationContext)
        if (!offline && !slot.isPending()) {
            return completeWithSlot(slot)
        }

        // The slot is stored locally before any delete is sent. The copy in conflict gives way to
        // it, so the delete goes over the server's current snapshot.
        databaseManager.deleteOtherStateSlot(profileGuid, slotId)
        writeSlot(slot, false)

        if (slot.isPending() && !offline) {
            Log.d(TAG, "doing pending delete for local resolve case $profileGuid, $slotId, $reqUuid")
            // A slot with no etag gets a freshly generated id for the delete.
            val handler = DeleteSlotHandler(
                profileGuid,
                slotId,
                userAgent,
                applicationContext,
                databaseManager,
                cloudSaveCl,
                slot.requestUuid ?: CloudSaveHandlers.generateRequestId(),
                true
            )
            val results: ResultHolder<DeletePlayerBlobResult> = handler.deleteOnline(TAG, slot)
            Log.d(TAG, "previousUpload result $profileGuid, $slotId, $reqUuid, ${results.result.error?.code}")

            // A missing error code is passed as 0.
            return buildResult(
                BlobResultCode.fromCode(results.result.error?.code ?: 0),
                slotId,
                null,
                null,
                results.result.error?.message,
                results.traceId
            )
        } else {
            return completePending(TAG, slot)
        }
    }

    /**
     * Resolves in favour of the remote version and completes with the stored slot's request id.
     */
    suspend fun lookupSlot(): NetflixResult<Unit> {
        (databaseManager as DatabaseManagerImpl).deleteOtherStateSlot(profileGuid, slotId)
        // Slot state 0
        val storedSlot = (databaseManager as DatabaseManagerImpl).getSlot(profileGuid, slotId, 0)
        // Returns null as the request id when no state 0 slot remains after the delete.
        return completeOk(storedSlot?.requestUuid)
    }

    /**
     * Writes the slot and completes with its request id.
     */
    suspend fun completeWithSlot(slot: Slot): NetflixResult<Unit> {
        writeSlot(slot, true)
        return completeOk(slot.requestUuid)
    }

    /**
     * Builds a successful result and runs the cancel check.
     */
    suspend fun completeOk(reqId: String?): NetflixResult<Unit> {
        val result = buildResult(BlobResultCode.OK, slotId, reqId, null, null, null)
        CloudSaveHandlers.syncSlots(profileGuid, databaseManager)
        return result
    }

    override fun buildResult(
        status: BlobResultCode,
        slotId: String?,
        reqId: String?,
        data: SlotPair?,
        msg: String?,
        traceId: String?
    ): NetflixResult<Unit> {
        // Both the logged code and the success test below use the mapped code, not the raw status.
        val errCode = CloudSaveHandlers.mapResult(status, slotId, profileGuid, userAgent.currentProfileGuid)
        val clResult = if (resolution == ConflictResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }

        // Every result is logged, including failures, and is labelled by the resolution side.
        cloudSaveCl.logWrite(reqUuid, clResult, slotId, resultCode = errCode, traceId = traceId)

        // The first two result codes count as success
        return when (errCode.ordinal) {
            // This depends on enum order, so reordering the result codes changes which count as
            // success.
            0, 1 -> {
                NetflixResult.withData(Unit)
            }

            else -> {
                NetflixResult.withError(errCode.code, msg)
            }
        }
    }

    /**
     * Creates a slot record for the resolution operation from the stored slot
     * in state 2, or else from a slot in one of the fallback states.
     */
    suspend fun createSlotRecord(): Slot? {
        // A state 2 slot takes priority, and local states are tried only when none exists.
        val slot = (databaseManager as DatabaseManagerImpl).getSlot(profileGuid, slotId, 2)
            ?: (databaseManager as DatabaseManagerImpl).getSlotsByIds(profileGuid, slotId, SlotState.localStates())
            ?: return null

        // New record in slot state 3. A copy in conflict is kept over the server's current
        // snapshot; a pending one over the snapshot it was written on.
        val baseSnapshotId = if (slot.state == 2) {
            databaseManager.getSnapshotId(profileGuid, slotId, 0) ?: slot.snapshotId
        } else {
            slot.snapshotId
        }
        return Slot(profileGuid, slotId, baseSnapshotId, 3, slot.content, reqUuid, null)
    }

    /**
     * Reports the failure and completes the resolution from the stored slot data.
     */
    suspend fun handleFailure(e: Exception): NetflixResult<Unit> {
        // The error is logged before the fallback, so it is reported even if the fallback
        // succeeds.
        cloudSaveCl.reportError(CloudSaveHandlers.toResultCode(e), e, reqUuid)
        if (resolution == ConflictResolution.KEEP_REMOTE) {
            return lookupSlot()
        }
        val slot = createSlotRecord()
        if (slot != null) {
            // Offline, the local copy is kept to be sent when the network comes back.
            if (CloudSaveHandlers.isOffline(applicationContext)) {
                writeSlot(slot, false)
                return completePending(TAG, slot)
            }
            return completeWithSlot(slot)
        }
        return completeOk(null)
    }
}
