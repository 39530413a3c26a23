/*
 * Holds a finished delete-blob result with the callback that wants it, and passes the result to
 * that callback when invoked.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult

internal class DeletePlayerBlobCallback(
    private val callback: Callback<DeletePlayerBlobResult>,
    private val result: NetflixResult<DeletePlayerBlobResult>,
) {
    suspend operator fun invoke() {
        callback.onResult(result)
    }
}
