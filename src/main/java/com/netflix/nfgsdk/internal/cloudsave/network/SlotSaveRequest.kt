package com.netflix.nfgsdk.internal.cloudsave.network

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers
import com.netflix.nfgsdk.internal.graphql.data.ProgressSaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSaveSlotSuccessType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotConflictErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotLimitExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshotChecksumErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshotSizeExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressValidationErrorType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Saves one payload into a cloud slot and maps each GraphQL result type to a BlobResultCode. Every
 * result reports slotId as the blob name and requestUuid as the client request id.
 */
class SlotSaveRequest(
    val slotId: String,
    val slotKey: String?,
    val payload: String,
    val requestUuid: String,
    val userAgent: UserAgent,
    val profileGuid: String,
) {
    suspend fun save(): MutateSlotResponse {
        // The checksum is sent with the payload. A server-side mismatch comes back as the checksum
        // error type, which maps to INTERNAL.
        val checksum = CloudSaveHandlers.computeChecksum(payload)
        val mutation = ProgressSaveSlotMutation(slotId, slotKey, payload, checksum)

        val response = userAgent.graphQLRepository.mutate(
            mutation = mutation,
            profileGuid = profileGuid,
            requestUuid = requestUuid,
        )

        // This check runs before any data is read, so a permission denial always yields
        // PLAYER_NOT_SELECTED, whatever else the response holds.
        if (ResponseUtils.hasPermissionDenied(response)) {
            val traceId = ResponseUtils.extractTraceId(response)
            return buildResult(BlobResultCode.PLAYER_NOT_SELECTED, traceId)
        }

        val result = response.data?.saveSlot
        val traceId = ResponseUtils.extractTraceId(response)

        // A response with no data, or no saveSlot field, is reported as NETWORK.
        if (result == null) {
            return buildResult(BlobResultCode.NETWORK, traceId)
        }

        // Dispatches on the typename string compared against the generated type names. Any
        // unlisted type falls through to NETWORK.
        when (result.typename) {
            ProgressSaveSlotSuccessType.type.name -> {
                val onSuccess = result.onNGPProgressSaveSlotSuccess?.slot?.snapshot
                return MutateSlotResponse(
                    code = BlobResultCode.OK,
                    blobName = slotId,
                    eTag = onSuccess?.snapshotFields?.id,
                    payload = payload,
                    cloudPayload = null,
                    clientRequestId = requestUuid,
                    // A missing timestamp becomes the text "null"
                    createTimestamp = onSuccess?.snapshotFields?.createTimestamp.toString(),
                    traceId = traceId,
                )
            }
            // Returns the server's current slot (id, base64 data, creation time) so the caller can
            // resolve the conflict. Any of these may be null.
            ProgressSlotConflictErrorType.type.name -> {
                val conflict = result.onNGPProgressSlotConflictError
                return MutateSlotResponse(
                    code = BlobResultCode.SLOT_CONFLICT,
                    blobName = slotId,
                    eTag = conflict?.slot?.slotFields?.id,
                    payload = conflict?.slot?.slotFields?.directDownload?.base64Data,
                    cloudPayload = null,
                    clientRequestId = requestUuid,
                    createTimestamp = conflict?.slot?.slotFields?.createTimestamp?.toString(),
                    traceId = traceId,
                )
            }
            // Also reported as SLOT_CONFLICT, but with no eTag, payload or timestamp.
            ProgressSlotNotFoundErrorType.type.name -> {
                return MutateSlotResponse(
                    code = BlobResultCode.SLOT_CONFLICT,
                    blobName = slotId,
                    eTag = null,
                    payload = null,
                    cloudPayload = null,
                    clientRequestId = requestUuid,
                    createTimestamp = null,
                    traceId = traceId,
                )
            }
            ProgressSnapshotChecksumErrorType.type.name -> {
                return buildResult(BlobResultCode.INTERNAL, traceId)
            }
            ProgressSlotLimitExceededErrorType.type.name -> {
                return buildResult(BlobResultCode.BLOB_LIMIT_EXCEEDED, traceId)
            }
            ProgressSnapshotSizeExceededErrorType.type.name -> {
                return buildResult(BlobResultCode.BLOB_SIZE_LIMIT_EXCEEDED, traceId)
            }
            // The server's validation description is passed through as the message, and may be
            // null.
            ProgressValidationErrorType.type.name -> {
                return buildResult(
                    BlobResultCode.BLOB_NAME_INVALID,
                    traceId,
                    result.onNGPProgressValidationError?.description
                )
            }
            else -> return buildResult(BlobResultCode.NETWORK, traceId)
        }
    }

    /**
     * Error results built here always carry a null slotKey.
     */
    fun buildResult(
        code: BlobResultCode,
        traceId: String?,
        message: String? = null
    ) = CloudSaveHandlers.buildResponse(
        blobName = slotId,
        requestId = requestUuid,
        code = code,
        slotKey = null,
        message = message,
        traceId = traceId,
    )
}
