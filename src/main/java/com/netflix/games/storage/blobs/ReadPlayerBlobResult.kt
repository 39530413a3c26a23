package com.netflix.games.storage.blobs

/**
 * A read: the blob, or a conflict the game must resolve first.
 */
data class ReadPlayerBlobResult(
    val base64BlobData: Base64BlobContainer?,
    val resolveSnapshot: BlobConflict?
) {
    val conflict: BlobConflict? get() = resolveSnapshot
}
