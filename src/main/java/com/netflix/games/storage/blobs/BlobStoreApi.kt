package com.netflix.games.storage.blobs

import com.netflix.games.Callback

/**
 * Cloud save: the player's named save blobs, kept locally and synced with the server.
 */
interface BlobStoreApi {
    fun readPlayerBlob(name: String, callback: Callback<ReadPlayerBlobResult>)

    fun getPlayerBlobs(callback: Callback<List<String>>)

    fun writePlayerBlob(name: String, slotInfo: BlobContainer, callback: Callback<WritePlayerBlobResult>)

    fun resolveConflict(name: String, resolution: ConflictResolution, callback: Callback<Unit>)

    fun deletePlayerBlob(name: String, callback: Callback<DeletePlayerBlobResult>)
}
