/*
 * Turns cloud-save outcomes into BlobResultCode values, either from a raw numeric error code or
 * from a finished read result.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult

object BlobResultMapper {
    /**
     * Codes with no matching entry map to INTERNAL; 0 is OK.
     */
    fun fromCode(code: Int): BlobResultCode = BlobResultCode.entries.find { it.code == code } ?: BlobResultCode.INTERNAL

    /**
     * A result with data and a conflict maps to SLOT_CONFLICT. With no data, the error must be
     * non-null, or the !! throws.
     */
    fun fromResult(result: NetflixResult<ReadPlayerBlobResult>): BlobResultCode = when {
        result.data != null -> if (result.data!!.conflict != null) BlobResultCode.SLOT_CONFLICT else BlobResultCode.OK
        else -> fromCode(result.error!!.code)
    }
}
