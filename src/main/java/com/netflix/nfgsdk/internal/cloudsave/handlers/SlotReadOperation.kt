/*
 * Reads one cloud-save slot for a profile and returns it as a NetflixResult. execute syncs pending
 * slots first. It then takes one of two paths: getOfflineResult when the device is offline, or
 * doOnlineRead otherwise. doOnlineRead fetches the slot, updates the local database, reloads the
 * local/remote SlotPair and hands off to handleReadConflict when the local slot is in state 1 or
 * 2. Each normal path ends in buildResult, which chooses between a resolve-snapshot result, an
 * error or the blob data, logs the read and syncs slots again. An exception in the online path is
 * reported and turned into an offline result using the code derived from it.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import android.content.Context
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.BlobResultMapper
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.network.GetSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.network.MutateSlotResponse

/**
 * Each instance serves a single read; reqUuid tags the network request, error reports, the logged
 * read and any slot it syncs.
 */
internal class SlotReadOperation(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val applicationContext: Context,
    private val databaseManager: DatabaseManager,
    private val cloudSaveCl: CloudSaveClient,
    private val reqUuid: String
) {
    /**
     * Decides between a conflict and the local slot by comparing the snapshot id stored before the
     * network read with the server's current one.
     */
    @Throws(DatabaseException::class)
    private suspend fun handleReadConflict(
        response: MutateSlotResponse,
        slots: SlotPair,
        snapshotIdBeforeRead: String?
    ): NetflixResult<ReadPlayerBlobResult> {
        Log.debug(TAG, "handleReadConflict status: ${response.responseStatus}")
        Log.debug(TAG, "snapshotIdBeforeRead: $snapshotIdBeforeRead, snapshotIdAfterRead ${response.currentSnapshotId}")
        // For example, a stored id "a" against a server id "b" yields SLOT_CONFLICT, carrying the
        // local slot and a remote slot built from the response.
        return if (snapshotIdBeforeRead != response.currentSnapshotId) {
            Log.debug(TAG, "Return conflict")
            slots.local?.takeIf {
                it.state == 1
            }?.let {
                databaseManager.updateSlot(it.copy(state = 2))
                // it.state is still 1 here, because it is the original slot rather than the
                // state-2 copy, so this deletes the state-1 entry after the copy was saved.
                databaseManager.deleteSlot(it.profileGuid,it.slotId,it.state)
            }
            buildResult(
                resultCode = BlobResultCode.SLOT_CONFLICT,
                slots = SlotPair(slots.local, CloudSaveHandlers.toSlot(callerGuid, response)),
                traceId = response.traceId
            )
        } else {
            // The ids match, so the server has not moved since the last known snapshot and the
            // local slot is pushed instead.
            Log.debug(TAG, "Return local slot")
            if (CloudSaveHandlers.isOffline(applicationContext)) {
                Log.debug(TAG, "can't sync while offline, skipping")
            } else {
                // Sync the local slot, tagged with this request's id.
                val slotToLoad = slots.local!!.copy(requestUuid = reqUuid)
                // slots.local is non-null here because doOnlineRead only calls this method when
                // the local state is 1 or 2.
                CloudSaveSyncHandler(callerGuid, userAgent, applicationContext, databaseManager, cloudSaveCl).syncSlot(slotToLoad)
            }
            // Reloaded after the sync so the result reflects whatever the sync wrote to the
            // database.
            val localSlots = CloudSaveHandlers.loadLocalSlots(callerGuid, reqSlotId, databaseManager)
            buildResult(BlobResultCode.OK, localSlots, traceId = response.traceId)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun doOnlineRead(): NetflixResult<ReadPlayerBlobResult> {
        Log.debug(TAG, "doOnlineRead")
        // Read before the request, so handleReadConflict can tell whether the server snapshot
        // changed since this device last saw it.
        val snapshotId = CloudSaveHandlers.loadSnapshotId(callerGuid, reqSlotId, databaseManager)
        val request = GetSlotRequest(
            slotId = reqSlotId,
            userAgent = userAgent,
            requestUuid = reqUuid
        )
        val response = request.execute()
        val status = response.responseStatus
        // Mutate the slot db with the response:
        if (status == BlobResultCode.OK || status == BlobResultCode.BLOB_NAME_NOT_FOUND) {
            if (!CloudSaveHandlers.isTerminal(status)) {
                // A missing blob deletes only the state-0 entry, so local entries in other states
                // survive to be checked for conflicts below.
                if (response.base64String != null) {
                    // blob present so save the snapshot
                    databaseManager.saveSlot(CloudSaveHandlers.toSlot(callerGuid, response))
                } else {
                    // blob not present so delete the snapshot if there is one
                    databaseManager.deleteSlot(
                        profileGuid = callerGuid,
                        slotId = reqSlotId,
                        state = 0
                    )
                }
            }
        }

        // Return the result from the DB:
        Log.debug(TAG, "onlineReadResponse slot: ${response.slotId}  status: ${response.responseStatus}")
        val slots = CloudSaveHandlers.loadLocalSlots(callerGuid, reqSlotId, databaseManager)
        // Conflict handling applies only to OK or BLOB_NAME_NOT_FOUND with a local slot in state 1
        // or 2; any other status passes through with the server's error description.
        return when {
            (status == BlobResultCode.OK || status == BlobResultCode.BLOB_NAME_NOT_FOUND) && slots.local?.state in
                setOf(1, 2) -> {
                handleReadConflict(response, slots, snapshotId)
            }
            else -> {
                buildResult(
                    resultCode = status,
                    slots = slots,
                    errorMessage = response.errorDescription,
                    traceId = response.traceId
                )
            }
        }
    }

    /**
     * NETWORK skips the database and passes an empty pair, which buildResult turns into a NETWORK
     * error. Other codes try the local slots so that cached data can still be returned.
     */
    private suspend fun getOfflineResult(resultCode: BlobResultCode): NetflixResult<ReadPlayerBlobResult> {
        Log.debug(TAG, "getOfflineResult $resultCode")
        val slots: SlotPair =
            when (resultCode) {
                BlobResultCode.NETWORK -> SlotPair(null, null)
                else -> try {
                    CloudSaveHandlers.loadLocalSlots(callerGuid, reqSlotId, databaseManager)
                } catch (e: Exception) {
                    // If even the local load fails, its own code replaces resultCode and the pair
                    // is empty. buildResult then returns NETWORK or -1001.
                    val resultCodeFromException = CloudSaveHandlers.toResultCode(e)
                    cloudSaveCl.reportError(
                        resultCode = resultCodeFromException,
                        throwable = e,
                        requestUuid = reqUuid
                    )
                    return buildResult(resultCodeFromException, SlotPair(null, null))
                }
            }
        return buildResult(resultCode, slots)
    }

    private suspend fun buildResult(
        resultCode: BlobResultCode,
    slots: SlotPair,
        errorMessage: String? = null,
        traceId: String? = null
    ): NetflixResult<ReadPlayerBlobResult> {
        slots.log(TAG)

        // Defaults to the remote slot and is replaced only in the data branch. It supplies the
        // profile and snapshot id that the read log records.
        var finalSlot: Slot? = slots.remote
        val result = when {
            // Online with both a local and a remote slot: let the caller resolve them.
            (resultCode == BlobResultCode.OK || resultCode == BlobResultCode.SLOT_CONFLICT) &&
                !CloudSaveHandlers.isOffline(applicationContext) &&
                slots.local != null &&
                slots.remote != null -> CloudSaveHandlers.resolveSnapshot(slots).let {
                ReadPlayerBlobResult(
                    base64BlobData = Base64BlobContainer(snapshotId = null, base64BlobData = null),
                    resolveSnapshot = it
                )
            }.let {
                NetflixResult.withData(it)
            }
            // Checked before the empty-slot case, so an offline read reports the network code
            // rather than -1001.
            resultCode == BlobResultCode.NETWORK -> NetflixResult.withError(
                code = resultCode.code,
                message = errorMessage
            )
            // && binds tighter than ||, so this matches a pair with no slots at all, or a local
            // slot that has no snapshot id.
            slots.local == null && slots.remote == null ||
                slots.local != null && slots.local?.snapshotId == null ->
                NetflixResult.withError(
                    code = -1001,
                    message = errorMessage
                )
            else -> {
                // Prefers the local slot unless it is remote or absent. A null local gives null ==
                // false, which is false, so the remote slot is used.
                val localSlot =
                    if (slots.local?.isRemote() == false) {
                        slots.local
                    } else {
                        slots.remote
                    }
                ReadPlayerBlobResult(
                    base64BlobData = Base64BlobContainer(localSlot?.content, localSlot?.snapshotId),
                    resolveSnapshot = null
                ).let {
                    NetflixResult.withData(it)
                }.also {
                    finalSlot = localSlot
                }
            }
        }

        // Every result, including errors, is logged with a code mapped from the NetflixResult.
        cloudSaveCl.logRead(
            requestId = reqUuid,
            readType = CloudSaveReadType.readId,
            slotId = reqSlotId,
            profileId = finalSlot?.profileGuid,
            resultCode = BlobResultMapper.fromResult(result),
            snapshotId = finalSlot?.snapshotId,
            traceId = traceId
        )
        // Syncs again after the read, since the read and any conflict handling may have left slots
        // that need syncing.
        CloudSaveHandlers.syncSlots(callerGuid,databaseManager)

        return result
    }

    suspend fun execute(): NetflixResult<ReadPlayerBlobResult> {
        Log.debug(TAG, "$callerGuid, $reqSlotId, $reqUuid")
        // Syncs before reading so that pending local changes are handled before the slot is
        // fetched.
        CloudSaveHandlers.syncSlots(callerGuid,databaseManager)
        return try {
            when {
                CloudSaveHandlers.isOffline(applicationContext) -> getOfflineResult(BlobResultCode.NETWORK)
                else -> doOnlineRead()
            }
        } catch (e: Exception) {
            Log.error(TAG, "OperationReadSlot exception $e")
            val resultCode = CloudSaveHandlers.toResultCode(e)
            cloudSaveCl.reportError(
                resultCode = resultCode,
                throwable = e,
                requestUuid = reqUuid
            )
            // The exception's code chooses the fallback: NETWORK returns an error straight away,
            // while other codes still try to return cached local slots.
            getOfflineResult(resultCode)
        }
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationReadSlot"
    }
}
