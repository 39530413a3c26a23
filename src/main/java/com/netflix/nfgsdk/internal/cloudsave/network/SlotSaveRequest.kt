/*
 * Saves a payload to a progress slot by sending a ProgressSaveSlotMutation that carries the
 * payload's checksum, then maps the reply onto a MutateSlotResponse. The reply is examined in a
 * fixed order: permission denial, then a missing save result, then the result's __typename, which
 * picks the BlobResultCode. Only the success branch and the two slot-conflict branches build
 * MutateSlotResponse directly. All other outcomes go through buildResult, which delegates to
 * CloudSaveHandlers.buildErrorResponse. The response trace id is attached to every result.
 */
package com.netflix.nfgsdk.internal.cloudsave.network

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers
import com.netflix.nfgsdk.internal.graphql.data.ProgressSaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgressSaveSlotSuccessType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgressSizeLimitExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshotChecksumErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressValidationErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.SlotConflictErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.SlotLimitExceededErrorType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

class SlotSaveRequest(
    val slotId: String,
    val slotKey: String?,
    val payload: String,
    val requestUuid: String,
    val userAgent: UserAgent,
    val profileGuid: String,
) {
    suspend fun save(): MutateSlotResponse {
        // The checksum is computed from the exact payload string sent in the mutation. A server
        // rejection of it arrives as the checksum error type, which is mapped to INTERNAL below.
        val checksum = CloudSaveHandlers.computeChecksum(payload)
        val mutation = ProgressSaveSlotMutation(slotId, slotKey, payload, checksum)

        val response = userAgent.graphQLRepository.mutate(
            mutation = mutation,
            profileGuid = profileGuid,
            requestUuid = requestUuid,
        )

        // This check runs before data is read, so a denied request reports PLAYER_NOT_SELECTED
        // even when the response also has data.
        if (ResponseUtils.hasPermissionDenied(response)) {
            val traceId = ResponseUtils.extractTraceId(response)
            return buildResult(BlobResultCode.PLAYER_NOT_SELECTED, traceId)
        }

        val result = response.data?.progressSaveSlot
        val traceId = ResponseUtils.extractTraceId(response)

        // A null here covers both missing data and a missing progressSaveSlot field, and both are
        // reported as NETWORK.
        if (result == null) {
            return buildResult(BlobResultCode.NETWORK, traceId)
        }

        // The branch is chosen by comparing the reply's __typename with each generated type's
        // name. Any typename not listed falls through to NETWORK.
        when (result.__typename) {
            NGPProgressSaveSlotSuccessType.type.name -> {
                // On success, the local payload is echoed back as base64String, while the snapshot
                // id and timestamp come from the server. A null anywhere in this chain leaves both
                // of those fields null.
                val onSuccess = result.onNGPProgressSaveSlotSuccess?.slot?.currentSnapshot?.snapshotLite
                return MutateSlotResponse(
                    responseStatus = BlobResultCode.OK,
                    slotId = slotId,
                    currentSnapshotId = onSuccess?.id,
                    base64String = payload,
                    errorDescription = null,
                    requestUuid = requestUuid,
                    remoteTimestamp = onSuccess?.createTimestamp?.toString(),
                    traceId = traceId,
                )
            }
            SlotConflictErrorType.type.name -> {
                // For a conflict, the fields describe the snapshot already stored on the server,
                // including its downloaded base64 data. The caller therefore gets the remote copy
                // rather than its own payload.
                val conflict = result.onNGPProgressSlotConflictError?.currentSnapshot?.snapshot
                return MutateSlotResponse(
                    responseStatus = BlobResultCode.SLOT_CONFLICT,
                    slotId = slotId,
                    currentSnapshotId = conflict?.id,
                    base64String = conflict?.directDownload?.base64Data,
                    errorDescription = null,
                    requestUuid = requestUuid,
                    remoteTimestamp = conflict?.createTimestamp?.toString(),
                    traceId = traceId,
                )
            }
            // Also reported as SLOT_CONFLICT, but with no snapshot, data or timestamp.
            ProgressSlotNotFoundErrorType.type.name -> {
                return MutateSlotResponse(
                    responseStatus = BlobResultCode.SLOT_CONFLICT,
                    slotId = slotId,
                    currentSnapshotId = null,
                    base64String = null,
                    errorDescription = null,
                    requestUuid = requestUuid,
                    remoteTimestamp = null,
                    traceId = traceId,
                )
            }
            // A checksum rejection maps to INTERNAL, since the checksum came from computeChecksum
            // above and not from the caller.
            ProgressSnapshotChecksumErrorType.type.name -> {
                return buildResult(BlobResultCode.INTERNAL, traceId)
            }
            // A slot-count limit maps to BLOB_LIMIT_EXCEEDED. This is kept distinct from the
            // payload-size limit in the next branch, which maps to BLOB_SIZE_LIMIT_EXCEEDED.
            SlotLimitExceededErrorType.type.name -> {
                return buildResult(BlobResultCode.BLOB_LIMIT_EXCEEDED, traceId)
            }
            NGPProgressSizeLimitExceededErrorType.type.name -> {
                return buildResult(BlobResultCode.BLOB_SIZE_LIMIT_EXCEEDED, traceId)
            }
            // Only the validation error passes the server's description through as the error
            // message. It is null when the validation fragment is absent.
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
     * Error results built here carry no snapshot.
     */
    fun buildResult(
        code: BlobResultCode,
        traceId: String?,
        message: String? = null
    ) = CloudSaveHandlers.buildErrorResponse(
        slotId = slotId,
        requestUuid = requestUuid,
        responseStatus = code,
        serverLog = null,
        errorDescription = message,
        traceId = traceId,
    )
}
