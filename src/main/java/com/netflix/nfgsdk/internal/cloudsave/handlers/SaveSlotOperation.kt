/*
 * Saves a base64 slot for a caller and returns a WritePlayerBlobResult. execute builds a Slot
 * carrying the version found in the database and stores it. When the device is online and
 * syncCloudSaves is false it also uploads the slot; otherwise it reports OK without touching the
 * network. Both paths then sync the caller's slots. Any exception goes to handleFailure. Every
 * outcome passes through buildResult, which logs the write before shaping the result.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import android.content.Context
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.WriteAttemptResultCode
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair

class SaveSlotOperation(requestUuid: String,
                        callerGuid: String,
                        reqSlotId: String,
                        userAgent: UserAgent,
                        override val applicationContext: Context,
                        databaseManager: DatabaseManager,
                        val base64Content: String,
                        cloudSaveCl: CloudSaveClient,
    /**
     * @property [syncCloudSaves] When set, the slot is only stored locally and the network is skipped
     */
                        val syncCloudSaves: Boolean
                            ) : CloudSaveOperation<WritePlayerBlobResult>(requestUuid, callerGuid, reqSlotId, cloudSaveCl, userAgent, databaseManager) {

    companion object {
        private const val TAG = "nf_cloudsave_OperationSaveSlot"
    }

    override fun buildResult(
        code: WriteAttemptResultCode,
        slotId: String?,
        slotHash: String?,
        slotTuple: SlotPair?,
        datastoreVersion: String?,
        hashFromBlob: String?
    ): NetflixResult<WritePlayerBlobResult> {
        // Logs on each call, before the code is mapped, so failure results are recorded too.
        cloudSaveCl.logWrite(requestUuid, CloudSaveWriteType.saveSlot, reqSlotId, resultCode = code, snapshotId = slotHash, traceId = hashFromBlob)
        // The first two result codes are successful outcomes
        return when (code.ordinal) {
            // The match is on ordinal position, so reordering WriteAttemptResultCode changes which
            // codes count as success. A success with no slotTuple, as on the offline path, yields
            // a result whose blob is null.
            0, 1 -> {
                if (slotTuple == null) {
                    Log.debug(TAG, "sendResponse: $callerGuid, $slotId, $requestUuid, ${code.name}, ")
                    NetflixResult.withData(WritePlayerBlobResult(null))
                } else {
                    slotTuple.log("nf_cloudsave_SlotTuple")
                    NetflixResult.withData(WritePlayerBlobResult(CloudSaveHandlers.toPlayerBlob(slotTuple)))
                }
            }
            else -> NetflixResult.withError(code.code, datastoreVersion)
        }
    }

    suspend fun execute(): NetflixResult<WritePlayerBlobResult> {
        // The version is looked up before any store, so the new slot carries the version already
        // recorded for this caller and slot id.
        val item = CloudSaveHandlers.createSlot(callerGuid, reqSlotId, requestUuid, null, base64Content,
            CloudSaveHandlers.lookupSlotVersion(callerGuid, reqSlotId, databaseManager))

        return try {
            // Both conditions must hold for an upload. Offline, or with syncCloudSaves set, the
            // else branch runs.
            if (!CloudSaveHandlers.isOffline(applicationContext) && !syncCloudSaves) {
                // Stored before uploading, so a local copy exists even if uploadSlot throws.
                storeSlot(item, false)
                val onlineResult = uploadSlot(TAG, item)
                CloudSaveHandlers.syncSlots(callerGuid, databaseManager)
                Log.debug(TAG, "Online save response")
                onlineResult
            } else {
                if (syncCloudSaves) {
                    Log.debug(TAG, "skipping network!! request $callerGuid, $reqSlotId, $requestUuid")
                }
                storeSlot(item, true)
                // Reports OK with no slot tuple, so the caller receives a null blob.
                val offlineResult = buildResult(WriteAttemptResultCode.OK, reqSlotId, null, null, null, null)
                CloudSaveHandlers.syncSlots(callerGuid, databaseManager)
                Log.debug(TAG, "Offline save response")
                offlineResult
            }
        } catch (exp: Exception) {
            Log.debug(TAG, "Exception save response")
            // Catches exceptions from either branch, including failures of storeSlot and
            // syncSlots.
            handleFailure(item, exp)
        }
    }

    override suspend fun storeSlot(slot: Slot, isOffline: Boolean) {
        // If the lookup with 2 finds a row, the new slot gets state 2. Otherwise it gets 1. This
        // is set before super.storeSlot persists it.
        val item = databaseManager.getSlot(callerGuid, reqSlotId, 2)
        slot.state = if (item != null) 2 else 1
        super.storeSlot(slot, isOffline)
    }

    suspend fun handleFailure(item: Slot, exp: Exception): NetflixResult<WritePlayerBlobResult> {
        val code = CloudSaveHandlers.toResultCode(exp)
        cloudSaveCl.reportError(code, exp, requestUuid)
        return try {
            // Runs before the branch on code, so a throw here skips local storage and ends in
            // DISK_ACCESS.
            databaseManager.markSlot(callerGuid, reqSlotId, 3)

            when (code) {
                // Network and internal failures keep the save locally and report success
                WriteAttemptResultCode.NETWORK, WriteAttemptResultCode.INTERNAL -> {
                    // This is a second local store, now with isOffline true. The caller still gets
                    // OK.
                    storeSlot(item, true)
                    CloudSaveHandlers.syncSlots(callerGuid, databaseManager)
                    buildResult(WriteAttemptResultCode.OK, reqSlotId, null, null, null, null)
                }
                else -> buildResult(code, reqSlotId, null)
            }
        } catch (diskAccessFailure: Exception) {
            // Reports the exception thrown while handling the failure, not the original one
            // already reported above.
            cloudSaveCl.reportError(WriteAttemptResultCode.DISK_ACCESS, diskAccessFailure, requestUuid)
            buildResult(WriteAttemptResultCode.DISK_ACCESS, reqSlotId, null, null, null, null)
        }
    }
}
