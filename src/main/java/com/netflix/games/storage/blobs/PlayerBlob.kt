package com.netflix.games.storage.blobs

/**
 * One save slot's snapshot, as a result hands it to the game.
 */
data class PlayerBlob(
    val name: String?,
    val snapshot: Base64BlobContainer?
)
