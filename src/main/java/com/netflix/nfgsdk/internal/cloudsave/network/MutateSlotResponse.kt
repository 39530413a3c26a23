package com.netflix.nfgsdk.internal.cloudsave.network

import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode

/**
 * Internal representation of a mutate-slot GraphQL response.
 */
data class MutateSlotResponse(
    val responseStatus: BlobResultCode,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?,
    val traceId: String?,
)
