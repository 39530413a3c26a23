package com.netflix.games.storage.blobs

/**
 * A delete: null when it is done, else the server's blob it conflicts with.
 */
data class DeletePlayerBlobResult(val conflict: PlayerBlob?)
