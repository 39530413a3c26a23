/*
 * Deletes one cloud-save slot through a GraphQL mutation, the only mutation this class sends, and
 * turns the answer into a MutateSlotResponse. The request is tied to the given profile and request
 * id. It carries the snapshot id the caller believes is current. A permission denial is checked
 * first, then a missing payload. After that, the payload's typename picks success, conflict, not
 * found, validation error, or a NETWORK fallback. Every returned response carries the trace id
 * extracted from the GraphQL response.
 */
package com.netflix.nfgsdk.internal.cloudsave.network

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers
import com.netflix.nfgsdk.internal.graphql.data.DeleteProgressSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.SlotConflictErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressValidationErrorType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Handles mutate-slot operations via GraphQL.
 */
class MutateSlotRequest(
    private val slotId: String,
    private val currentSnapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String,
) {

    /**
     * Executes the mutate-slot operation and returns the internal representation.
     */
    suspend fun execute(): MutateSlotResponse {
        // The caller's snapshot id goes with the delete and may be null; a mismatch on the server
        // comes back as the conflict branch below.
        val deleteQuery = DeleteProgressSlotMutation(slotId, currentSnapshotId)
        val response =
            userAgent.graphQLRepository.mutate(
                mutation = deleteQuery,
                profileGuid = profileGuid,
                requestUuid = requestUuid,
            )

        // Denial maps straight to PLAYER_NOT_SELECTED. GraphQL errors are not tested on their own
        // here. An error response without a result still reaches the NETWORK branch below.
        if (ResponseUtils.hasPermissionDenied(response)) {
            val blobResult = BlobResultCode.PLAYER_NOT_SELECTED
            return CloudSaveHandlers.buildErrorResponse(
                slotId = slotId,
                requestUuid = requestUuid,
                responseStatus = blobResult,
                serverLog = null,
                errorDescription = null,
                traceId = ResponseUtils.extractTraceId(response),
            )
        }
        val data = response.data
        val result = data?.result
        val traceId = ResponseUtils.extractTraceId(response)
        // A missing result, whether the data or its result field is null, is reported as NETWORK
        // with no description.
        if (result == null) {
            return CloudSaveHandlers.buildErrorResponse(
                slotId = slotId,
                requestUuid = requestUuid,
                responseStatus = BlobResultCode.NETWORK,
                serverLog = null,
                errorDescription = null,
                traceId = traceId,
            )
        }

        // The success typename is matched by a string constant because there is no generated type
        // name to compare against; the other cases use the generated names.
        return when (result.typename) {
            // The server's slot id is preferred, falling back to the requested one. The last
            // snapshot id is passed on, and no data or timestamp is included for a delete.
            DELETE_SLOT_SUCCESS -> {
                val success = result.deleteSlotSuccess
                MutateSlotResponse(
                    responseStatus = BlobResultCode.OK,
                    slotId = success?.slotClientId ?: slotId,
                    currentSnapshotId = success?.lastSnapshotId,
                    base64String = null,
                    errorDescription = null,
                    requestUuid = requestUuid,
                    remoteTimestamp = null,
                    traceId = traceId,
                )
            }
            // A conflict is not built through buildErrorResponse. Its response carries the
            // server's current snapshot id, base64 data and creation timestamp, any of which may
            // be null.
            SlotConflictErrorType.type.name -> {
                val slotInfo = result.slotConflictError?.currentSnapshot?.snapshot
                MutateSlotResponse(
                    responseStatus = BlobResultCode.SLOT_CONFLICT,
                    slotId = slotId,
                    currentSnapshotId = slotInfo?.id,
                    base64String = slotInfo?.directDownload?.base64Data,
                    errorDescription = null,
                    requestUuid = requestUuid,
                    remoteTimestamp = slotInfo?.createTimestamp?.toString(),
                    traceId = traceId,
                )
            }
            // Deleting a slot the server does not know maps to BLOB_NAME_NOT_FOUND.
            ProgressSlotNotFoundErrorType.type.name ->
                CloudSaveHandlers.buildErrorResponse(
                    slotId = slotId,
                    requestUuid = requestUuid,
                    responseStatus = BlobResultCode.BLOB_NAME_NOT_FOUND,
                    serverLog = null,
                    errorDescription = null,
                    traceId = traceId,
                )
            // Only validation errors fill errorDescription, taken from the server's description.
            ProgressValidationErrorType.type.name ->
                CloudSaveHandlers.buildErrorResponse(
                    slotId = slotId,
                    requestUuid = requestUuid,
                    responseStatus = BlobResultCode.BLOB_NAME_INVALID,
                    serverLog = null,
                    errorDescription = result.validationError?.description,
                    traceId = traceId,
                )
            else ->
                CloudSaveHandlers.buildErrorResponse(
                    slotId = slotId,
                    requestUuid = requestUuid,
                    responseStatus = BlobResultCode.NETWORK,
                    serverLog = null,
                    errorDescription = null,
                    traceId = traceId,
                )
        }
    }
}

/** The typename of a delete's success; the schema holds no type class for it. */
private const val DELETE_SLOT_SUCCESS = "NGPProgress_DeleteSlotSuccess"
