package com.netflix.games.storage.blobs

/**
 * A write: null when it is stored, else the server's blob it conflicts with.
 */
data class WritePlayerBlobResult(val conflict: PlayerBlob?)
