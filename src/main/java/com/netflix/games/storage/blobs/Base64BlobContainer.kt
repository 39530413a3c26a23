package com.netflix.games.storage.blobs

/**
 * A saved blob as stored and sent: Base64 text and the server snapshot it belongs to.
 */
data class Base64BlobContainer(
    val base64BlobData: String?,
    val snapshotId: String?
)
