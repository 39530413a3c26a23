/*
 * Sends a batch of achievement unlocks in one GraphQL mutation and maps the reply into
 * NetworkResults, following the same path as the read-receipt request. Entries the server confirms
 * move to UNLOCKED_NOTIFY_USER with the server's unlock time. unlockAchievements builds one
 * AchievementUnlockInput per entry and calls mutate, then passes the reply and its trace id to
 * mapResponse, which dispatches on __typename and matches each reply back by name through
 * findEntry. A missing profile, an Apollo exception or an empty reply gives every entry an
 * ErrorResult with no trace id. The companion also holds a lazily filled character table and a
 * decrypt function that XORs input characters with it.
 */
package com.netflix.games.progression.achievements.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.AchievementTimestamps
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.mediaclient.graphqlrepo.api.client.fetcher.ResponseFetcher
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AchievementUnlockResult2
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.ArchivedAchievementEventType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievementUnknownAchievementErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievementUnlockSuccess
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import java.util.UUID

/**
 * requestUuid may be null here and is passed unchanged to both mutate and the error logs.
 */
class AchievementUnlockRequest(
    private val profileId: String?,
    private val achievements: List<AchievementEntry>,
    private val repository: GraphQLRepository,
    private val achievementCl: AchievementLogger,
    private val requestUuid: String?,
) {
    suspend fun unlockAchievements(): List<NetworkResult> {
        // Nothing is sent without a profile: each entry comes back as
        // ERROR_USER_PROFILE_NOT_SELECTED.
        if (profileId == null) {
            return buildErrorResults(
                AchievementError.ERROR_USER_PROFILE_NOT_SELECTED,
                achievements,
            )
        }

        // Each unlock gets its own idempotent key, so a retried request counts once. The server's
        // unlock time comes back in the reply.
        val achievementInputs = achievements.mapTo(ArrayList()) {
            AchievementUnlockInput(
                achievementName = it.name,
                idempotentKey = UUID.randomUUID().toString()
            )
        }

        val unlockMutation = UnlockAchievementsMutation(achievementInputs)

        return try {
            val response = repository.mutate(
                mutation = unlockMutation,
                fetcher = ResponseFetcher,
                profileGuid = profileId,
                requestUuid = requestUuid
            )
            // A null data payload or a null achievementUnlock field becomes null here, which
            // mapResponse treats as unavailable for every entry.
            val unlockResponse = response.data?.achievementUnlock

            // The trace id is read before mapping so that results built from this reply can carry
            // it.
            val requestLmid = ResponseUtils.extractTraceId(response)
            mapResponse(unlockResponse, requestLmid)
        } catch (e: ApolloException) {
            val errorType: AchievementError = if (e is ApolloNetworkException) {
                AchievementError.ERROR_NETWORK
            } else {
                AchievementError.ERROR_INTERNAL
            }
            // Network failures are told apart from other Apollo failures, in the log and in the
            // error result every entry in the batch gets.
            achievementCl.logError(
                errorType,
                AchievementActionType.achievementUnlock,
                achievements.toString(),
                e,
                requestUuid
            )
            buildErrorResults(errorType, achievements)
        }
    }

    private fun mapResponse(
        responses: List<AchievementUnlockResult2>?,
        traceId: String?
    ): List<NetworkResult> {
        // Unlike the read-receipt flow, this batch-wide ERROR_UNAVAILABLE case carries no trace
        // id, because buildErrorResults here takes none.
        if (responses.isNullOrEmpty()) {
            return buildErrorResults(AchievementError.ERROR_UNAVAILABLE, achievements)
        }

        val data = mutableListOf<NetworkResult>()
        // A reply produces no result when its typename is not handled, its payload is null, or its
        // name matches no sent entry. The returned list can therefore be shorter than the batch,
        // and entries without a result get no status change.
        responses.forEach() { response ->
            val result = when (response.__typename) {
                NGPAchievementUnlockSuccess.type.name -> {
                    val name = response.unlockSuccess?.achievementName
                    val success = response.unlockSuccess
                    val entry = findEntry(name)
                    if (success != null && entry != null) {
                        if (entry.name != success.achievementName) {
                            val error = IllegalStateException("mismatch ${entry.name} of ${success.achievementName} ")
                            achievementCl.logError(
                                AchievementError.ERROR_INTERNAL,
                                AchievementActionType.achievementUnlock,
                                success.achievementName,
                                error,
                                requestUuid
                            )
                            null
                        } else {
                            // The server's unlockedAt value is parsed from its string form, and
                            // parse failures are logged under achievementUnlock for this entry.
                            // The copy, not the listed entry, goes into the success result.
                            val synced = entry.copyWith(
                                status = AchievementStatus.UNLOCKED_NOTIFY_USER,
                                unlockedAt = AchievementTimestamps.parseTimestamp(success.unlockedAt.toString(), AchievementActionType.achievementUnlock, entry.name, achievementCl)
                            )
                            NetworkResult.AchievementSuccess(synced, traceId)
                        }
                    } else null
                }

                NGPAchievementUnknownAchievementErrorType.type.name -> {
                    val name = response.unknownError?.achievementName
                    val error = response.unknownError?.message
                    // Per-entry errors built from the reply carry the server's message and the
                    // trace id, unlike the batch-wide errors from buildErrorResults.
                    findEntry(name)?.let { NetworkResult.ErrorResult(AchievementError.ERROR_UNKNOWN_ACHIEVEMENT, it, error, traceId) }
                }

                ArchivedAchievementEventType.type.name -> {
                    val name = response.archivedError?.achievementName
                    val error = response.archivedError?.message
                    findEntry(name)?.let { NetworkResult.ErrorResult(AchievementError.ERROR_ARCHIVED_ACHIEVEMENT, it, error, traceId) }
                }

                else -> null
            }
            result?.let {
                data.add(it)
            }
        }

        return data
    }

    /**
     * A linear scan that returns the first entry whose name equals the given one. A null name or a
     * name outside the batch gives null, and when names are duplicated the first entry wins.
     */
    private fun findEntry(name: String?): AchievementEntry? {
        achievements.forEach {
            if (it.name == name) {
                return it
            }
        }
        return null
    }

    companion object{
        /**
         * Shared by all instances and null until the first decrypt call fills it.
         */
        var decodeTable:CharArray? = null
        /**
         * Builds one ErrorResult per entry, in input order, all with the same status, no message
         * and no trace id; an empty list gives an empty result.
         */
        private fun buildErrorResults(
            status: AchievementError,
            achievements: List<AchievementEntry>,
        ): List<NetworkResult> {
            val results = mutableListOf<NetworkResult>()
            achievements.forEach {
                results.add(NetworkResult.ErrorResult(status, it, null))
            }
            return results
        }

        // Decodes a string by XOR-ing it with a lazily generated key table.
        fun decrypt(input: String): String {
            // The table is built only once, on the first call, and later calls reuse it.
            if (decodeTable == null) {
                val table: CharArray
                var seed: Int
                // The table has Short.MAX_VALUE (32767) entries, and each input index is used to
                // read it directly, so the input must be at most that long.
                table = CharArray(Short.MAX_VALUE.toInt())
                decodeTable = table
                seed = 3
                for (i in 0 until Short.MAX_VALUE.toInt()) {
                    // Each entry depends on the previous seed and on the index. The seed stays
                    // non-negative, since XOR with a non-negative index and the additions cannot
                    // overflow at these sizes, so every entry falls in 0..62.
                    seed = ((seed xor i) + seed + 0x74) % 63
                    decodeTable!![i] = seed.toChar()
                }
            }
            val output = CharArray(input.length)
            val chars = input.toCharArray()
            for (j in 0 until input.length) {
                // output[j] starts as char code 0, so each output character is the input character
                // XOR the table entry at the same index. Applying decrypt twice therefore gives
                // back the original string.
                output[j] = (output[j].code + (chars[j].code xor decodeTable!![j].code)).toChar()
            }
            return output.concatToString()
        }
    }
}
