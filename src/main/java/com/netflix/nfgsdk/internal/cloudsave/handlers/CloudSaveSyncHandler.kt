/*
 * Pushes a caller's pending cloud-save slots to the server. syncAllPending reads the ids of slots
 * in state 1, loads each slot and passes it to syncSlot. syncSlot sends slots marked for deletion
 * to DeleteSlotHandler and all other slots to a ResolveConflictOperation that keeps the local
 * copy. An exception from either path is caught for that slot alone and reported through
 * cloudSaveClient, so the loop goes on to the next slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import android.content.Context
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

internal class CloudSaveSyncHandler(
    val callerGuid: String,
    val userAgent: UserAgent,
    val context: Context,
    val databaseManager: DatabaseManager,
    val cloudSaveClient: CloudSaveClient
) {
    suspend fun syncAllPending() {
        if (CloudSaveHandlers.isOffline(context)) {
            Log.debug("nf_cloudsave_syncPending", "can't sync while offline, skipping")
            return
        }

        // state 1: slots waiting to be synced
        val slotIds = (databaseManager as DatabaseManagerImpl).getSlotIdsByState(
            callerGuid,
            1
        )
        if (slotIds.isEmpty()) {
            return
        }

        for (slotId in slotIds) {
            // Each slot is fetched again in state 1, and if nothing comes back it is skipped
            // rather than synced.
            val slot = databaseManager.getSlot(callerGuid, slotId, 1)
            if (slot == null) {
                continue
            }
            Log.debug("nf_cloudsave_syncPending", "Syncing slot ${slot.slotId}")
            syncSlot(slot)
        }
    }

    suspend fun syncSlotKeepLocal(slot: Slot) {
        // A slot without a request id gets a new one.
        ResolveConflictOperation(
            slot.requestUuid ?: CloudSaveHandlers.generateRequestId(),
            callerGuid,
            slot.slotId,
            userAgent,
            context,
            databaseManager,
            ConflictResolution.KEEP_LOCAL,
            cloudSaveClient
        ).resolveConflict()
    }

    suspend fun syncSlot(slot: Slot) {
        try {
            if (slot.isPendingDelete()) {
                handlePendingDelete(slot)
            } else {
                syncSlotKeepLocal(slot)
            }
        } catch (exception: Exception) {
            cloudSaveClient.reportError(
                CloudSaveHandlers.toResultCode(exception),
                exception,
                slot.requestUuid
            )
        }
    }

    suspend fun handlePendingDelete(slot: Slot) {
        Log.debug("nf_cloudsave_syncPending", "handling pending delete case, ${slot.requestUuid}, ${slot.slotId}")
        DeleteSlotHandler(
            callerGuid,
            slot.slotId,
            userAgent,
            context,
            databaseManager,
            cloudSaveClient,
            slot.requestUuid ?: CloudSaveHandlers.generateRequestId(),
            false
        ).deleteOnline("nf_cloudsave_syncPending", slot)
    }
}
