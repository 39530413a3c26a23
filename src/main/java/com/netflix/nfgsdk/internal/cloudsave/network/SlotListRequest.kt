/*
 * Runs a ProgressSlotsQuery through the user agent's GraphQL repository and returns a ResultHolder
 * with either the slot client ids or an error code, plus the response trace id in both cases.
 */
package com.netflix.nfgsdk.internal.cloudsave.network

import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ProgressSlotsQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

class SlotListRequest(
    val userAgent: UserAgent,
    val requestUuid: String,
) {
    suspend fun listSlots(): ResultHolder<List<String>> {
        val query = ProgressSlotsQuery()
        val response = userAgent.graphQLRepository.query(
            query = query,
            requestUuid = requestUuid,
        )

        // Permission denial is checked first, so a denied response that also has errors yields -3,
        // not -1; any other error or null data yields -1.
        val errorCode = when {
            ResponseUtils.hasPermissionDenied(response) -> -3
            response.hasErrors() || response.data == null -> -1
            else -> null
        }

        if (errorCode != null) {
            return ResultHolder(
                content = NetflixResult.withError(errorCode),
                traceId = ResponseUtils.extractTraceId(response),
            )
        }

        // Reached only after errors and null data are ruled out; an empty slot list is returned as
        // a successful empty list.
        val slots = response.dataAssertNoErrors.slots.map { it.slotClientId }

        return ResultHolder(
            content = NetflixResult.withData(slots),
            traceId = ResponseUtils.extractTraceId(response),
        )
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decodeString(ciphertext: String): String {
            // Built once on the first call and kept in the shared companion field; each entry
            // depends on the previous one, so the table is filled in index order.
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var prevCharCode = 3
                for (idx in 0..32766) {
                    prevCharCode = (prevCharCode + (prevCharCode xor idx) + 109) % 63
                    decodeTable!![idx] = prevCharCode.toChar()
                }
            }
            val result = CharArray(ciphertext.length)
            val ciphertextCharArray = ciphertext.toCharArray()
            // Since result starts as all zero chars, each output char is the input char XORed with
            // the table entry at the same index.
            for (idx in ciphertext.indices) {
                result[idx] =
                    (result[idx].code + (ciphertextCharArray[idx].code xor decodeTable!![idx].code)).toChar()
            }
            return String(result)
        }
    }
}
