/*
 * Reads one cloud-save slot over GraphQL and turns the answer into a MutateSlotResponse.
 * Transport-level problems are handled first: permission denial, errors, or missing data. After
 * that, the payload's GraphQL typename picks the case. That is a slot with its current snapshot,
 * not found, validation error, or anything else. Each path keeps the response's trace id; error
 * paths go through CloudSaveHandlers.buildErrorResponse.
 */
package com.netflix.nfgsdk.internal.cloudsave.network

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers
import com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressValidationErrorType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Handles get-slot operations via GraphQL to retrieve existing slot data.
 */
class GetSlotRequest(
    private val slotId: String,
    private val userAgent: UserAgent,
    private val requestUuid: String,
) {

    /**
     * Executes the get-slot operation and returns the internal representation.
     */
    suspend fun execute(): MutateSlotResponse {
        val query = ProgressReadSlotQuery(slotId)
        val response = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)
        // Numeric result code, mapped through BlobResultCode.fromCode
        val resultCode =
            when {
                // Permission denial is tested first, so a denied response that also has errors
                // maps to -3, not -1.
                ResponseUtils.hasPermissionDenied(response) -> -3

                // Any GraphQL error rejects the whole response, even if partial data came back.
                response.hasErrors() || response.data == null -> -1

                else -> null
            }
        if (resultCode != null) {
            return CloudSaveHandlers.buildErrorResponse(
                slotId,
                requestUuid,
                BlobResultCode.fromCode(resultCode),
                null,
                null,
                ResponseUtils.extractTraceId(response),
            )
        }
        // Data is non-null here, but the slot field inside it can still be null.
        val data = response.data
        val result = data?.ngpProgress_slot
        val traceId = ResponseUtils.extractTraceId(response)
        // A response with no errors and no slot payload is reported as NETWORK.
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

        // The payload is a union; its typename is compared against each generated type's name.
        return when (result.typename) {
            ProgressSlotType.type.name -> {
                // Every snapshot field may be null, for example a slot with no current snapshot;
                // OK is still returned, with null id, data and timestamp.
                val snapshot = result.slot?.currentSnapshot?.snapshot
                MutateSlotResponse(
                    responseStatus = BlobResultCode.OK,
                    slotId = slotId,
                    currentSnapshotId = snapshot?.id,
                    base64String = snapshot?.directDownload?.base64Data,
                    errorDescription = null,
                    requestUuid = requestUuid,
                    remoteTimestamp = snapshot?.createTimestamp?.toString(),
                    traceId = traceId,
                )
            }
            // A missing slot is its own status, BLOB_NAME_NOT_FOUND, apart from transport
            // failures.
            ProgressSlotNotFoundErrorType.type.name ->
                CloudSaveHandlers.buildErrorResponse(
                    slotId = slotId,
                    requestUuid = requestUuid,
                    responseStatus = BlobResultCode.BLOB_NAME_NOT_FOUND,
                    serverLog = null,
                    errorDescription = null,
                    traceId = traceId,
                )
            // Only this branch carries the server's validation description into errorDescription.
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
