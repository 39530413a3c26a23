/*
 * Holds a finished read result and its callback. Each invocation hands the result to onResult on
 * the caller's current coroutine context.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult

internal class ReadBlobCallbackAction(
    private val callback: Callback<ReadPlayerBlobResult>,
    private val result: NetflixResult<ReadPlayerBlobResult>
) {
    suspend operator fun invoke() {
        callback.onResult(result)
    }
}
