package com.netflix.nfgsdk.internal.cloudsave.handlers

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager

internal class GetSlotIdsCoroutine(
    private val slotId: String,
    private val repository: CloudSaveOperationManager,
    private val database: DatabaseManager,
    private val userId: String,
    private val callback: Callback<List<String>>,
) {
    suspend operator fun invoke() {
        val result: NetflixResult<List<String>> =
            try {
                // The profile's slots as kept here: a slot whose local copy is a pending delete
                // is gone for the game already. The server holds no list query, so a slot saved
                // from another device shows once it is read here.
                val ids = database.getSlotIds(slotId).distinct().filter { id ->
                    val pair = CloudSaveHandlers.loadLocalSlots(slotId, id, database)
                    pair.local?.let { !it.isPendingDelete() } ?: (pair.remote != null)
                }
                repository.cloudSaveCl.logRead(userId, CloudSaveReadType.getIds, null, slotId, BlobResultCode.OK, null, null)
                NetflixResult.withData(ids)
            } catch (e: Exception) {
                // Any exception, including CancellationException, becomes an error result that is
                // logged and recorded as a failed getIds read event.
                val blobResult = repository.errorForProfile(slotId)
                repository.logError("getSlotIds() threw an exception", blobResult, e)
                repository.cloudSaveCl.logRead(userId, CloudSaveReadType.getIds, null, null, blobResult, null, null)
                NetflixResult.withError(blobResult.code)
            }
        // Both paths end here, so each invocation passes exactly one result to the callback.
        repository.runNonCancellable { callback.onResult(result) }
    }
}
