package com.netflix.nfgsdk.internal.cloudsave.handlers

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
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
                val request =
                    ListSlotIdsRequest(
                        slotId = slotId,
                        userAgent = repository.userAgent,
                        context = repository.applicationContext,
                        database = database,
                        cloudSaveCl = repository.cloudSaveCl,
                        userId = userId,
                    )
                request.execute()
            } catch (e: Exception) {
                // Any exception, including CancellationException, becomes an error result that is
                // logged and recorded as a failed getIds read event.
                val blobResult = repository.errorForProfile(slotId)
                repository.logError("getSlotIds() threw an exception", blobResult, exception = e)
                repository.cloudSaveCl.logRead(userId, CloudSaveReadType.getIds, null, null, blobResult, null, null)
                NetflixResult.withError(blobResult.code)
            }
        // Both paths end here, so each invocation passes exactly one result to the callback.
        repository.runNonCancellable { callback.onResult(result) }
    }
}
