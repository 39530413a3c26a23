/*
 * Lists the cloud-save slot ids visible to the game and reports them through a callback. It reads
 * either the database only (offline) or the server plus local ids (online), dedupes and filters
 * them, then logs the read. Any exception becomes an error result, so the callback is always
 * reached with either data or an error.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.network.SlotListRequest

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
                // Online, the server's slots and the ones written here and not yet sent (or in
                // conflict); offline, the ones kept here. A slot whose local copy is a pending
                // delete is gone for the game already.
                val listed = if (CloudSaveHandlers.isOffline(repository.applicationContext)) {
                    ResultHolder(NetflixResult.withData(database.getSlotIds(slotId)))
                } else {
                    SlotListRequest(repository.userAgent, userId).listSlots().let { remote ->
                        val serverIds = remote.result.data ?: return@let remote
                        ResultHolder(NetflixResult.withData(serverIds + database.getLocalAndConflictIds(slotId)), remote.traceId)
                    }
                }
                // Example: server ["a","b"] plus local ["b","c"] gives ["a","b","b","c"], then
                // distinct gives ["a","b","c"], and "c" is dropped if its local copy is a pending
                // delete. With no data, the error result passes through.
                val result = listed.result.data?.let { all ->
                    NetflixResult.withData(all.distinct().filter { id ->
                        CloudSaveHandlers.loadLocalSlots(slotId, id, database).local?.isPendingDelete() != true
                    })
                } ?: listed.result
                // Only an error result maps to a non-OK code; data, even an empty list, logs OK.
                val code = result.error?.let { BlobResultCode.fromCode(it.code) } ?: BlobResultCode.OK
                repository.cloudSaveCl.logRead(userId, CloudSaveReadType.getIds, null, slotId, code, null, listed.traceId)
                result
            } catch (e: Exception) {
                // The logged read carries a null slot id and trace id here, since the failure may
                // come before any response.
                val blobResult = repository.errorForProfile(slotId)
                repository.logError("getSlotIds() threw an exception", blobResult, e)
                repository.cloudSaveCl.logRead(userId, CloudSaveReadType.getIds, null, null, blobResult, null, null)
                NetflixResult.withError(blobResult.code)
            }
        // The callback goes through repository.runNonCancellable rather than being called
        // directly.
        repository.runNonCancellable { callback.onResult(result) }
    }
}
