/*
 * Holds a finished write result and its callback. Each invocation hands the result to onResult on
 * the caller's current coroutine context.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult

internal class WriteBlobCallbackAction(
    private val result: NetflixResult<WritePlayerBlobResult>,
    private val callback: Callback<WritePlayerBlobResult>
) {
    suspend operator fun invoke() {
        callback.onResult(result)
    }
}
