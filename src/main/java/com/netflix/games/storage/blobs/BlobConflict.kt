package com.netflix.games.storage.blobs

/**
 * A slot changed both here and on the server: the server's current snapshot and the local one.
 * The game settles it with [BlobStoreApi.resolveConflict].
 */
data class BlobConflict(
    val currentSnapshot: PlayerBlob?,
    val localSnapshot: PlayerBlob?
)
