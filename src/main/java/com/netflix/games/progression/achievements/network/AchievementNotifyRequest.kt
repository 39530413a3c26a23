/*
 * Sends a batch of achievement entries to the server as read receipts in one GraphQL mutation,
 * then turns the reply into NetworkResults. notifyAchievements builds one
 * MarkAchievementAsReadInput per entry and calls GraphQLRepository.mutate with the profile and
 * request id. It passes the reply list and its trace id to mapResponse, which dispatches on each
 * reply's typename and uses findEntry to match it back to an input entry by name. When there is no
 * profile, Apollo throws, or the reply list is null or empty, every input entry instead gets an
 * ErrorResult carrying the same error code.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpAchievementMarkAsRead
import com.netflix.nfgsdk.internal.graphql.data.NotifyInput
import com.netflix.nfgsdk.internal.graphql.data.type.ArchivedAchievementType
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMarkAsReadSuccessType
import com.netflix.nfgsdk.internal.graphql.data.type.MarkAchievementAsReadInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievementUnknownAchievementErrorType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import java.util.UUID

/**
 * Every method reads the achievements list, so a result can only ever refer to an entry passed in
 * here; requestUuid goes both to the server call and to every error log.
 */
class AchievementNotifyRequest(
    private val profileId: String?,
    private val achievements: List<AchievementEntry>,
    private val repository: GraphQLRepository,
    private val achievementCl: AchievementLogger,
    private val requestUuid: String,
) {
    suspend fun notifyAchievements(): List<NetworkResult> {
        // Nothing is sent without a profile: each entry comes back as
        // ERROR_USER_PROFILE_NOT_SELECTED with no trace id.
        if (profileId == null) {
            return buildErrorResults(
                AchievementError.ERROR_USER_PROFILE_NOT_SELECTED,
                achievements,
                null
            )
        }

        // Each ack gets its own idempotent key, so a retried receipt counts once.
        val acks = achievements.map {
            MarkAchievementAsReadInput(
                achievementName = it.name,
                idempotentKey = UUID.randomUUID().toString()
            )
        }

        val notifyMutation = NotifyInput(acks)

        return try {
            val response = repository.mutate(
                mutation = notifyMutation,
                fetcher = ResponseFetcher,
                profileGuid = profileId,
                requestUuid = requestUuid
            )
            // A null data payload and a null field both end up as null here, and mapResponse turns
            // that into ERROR_UNAVAILABLE for the whole batch.
            val markAsRead = response.data?.ngpAchievement_unlockedMarkAsRead

            // The trace id is read before mapping so that every result built from this reply can
            // carry it, including the batch-wide ERROR_UNAVAILABLE case.
            val requestLmid = ResponseUtils.extractTraceId(response)
            mapResponse(markAsRead, requestLmid)
        } catch (e: ApolloException) {
            // ApolloNetworkException is a subtype of ApolloException, so this check separates
            // transport failures from all other Apollo failures; either way the whole batch fails
            // with no trace id.
            val errorStatus =
                if (e is ApolloNetworkException) AchievementError.ERROR_NETWORK else AchievementError.ERROR_INTERNAL
            achievementCl.logError(
                errorStatus,
                AchievementActionType.achievementReadReceipt,
                achievements.toString(),
                e,
                requestUuid
            )
            buildErrorResults(errorStatus, achievements, null)
        }
    }

    private fun mapResponse(
        responses: List<NgpAchievementMarkAsRead>?,
        traceId: String?
    ): List<NetworkResult> {
        // For example, three entries sent and an empty reply give three ERROR_UNAVAILABLE results,
        // one per entry, in input order.
        if (responses.isNullOrEmpty()) {
            return buildErrorResults(AchievementError.ERROR_UNAVAILABLE, achievements, traceId)
        }

        val data = mutableListOf<NetworkResult>()
        // The output can be shorter than the input, so callers cannot assume one result per entry.
        // A reply gives no result when its typename is not handled, its payload is null, or its
        // name matches no entry. For example, three entries sent and two successes returned give
        // two results.
        responses.forEach { response ->
            val result: NetworkResult? = with(response) {
                // typename is compared with the schema type names, so each branch reads only the
                // payload field belonging to that type and the other fields are ignored.
                when (typename) {
                    AchievementMarkAsReadSuccessType.type.name -> {
                        val name = markAsReadSuccess?.achievementName
                        val success = markAsReadSuccess
                        val entry = findEntry(name)
                        if (success != null && entry != null) {
                            if (entry.name != success.achievementName) {
                                val error = IllegalStateException("mismatch ${entry.name} of ${success.achievementName} ")
                                achievementCl.logError(
                                    AchievementError.ERROR_INTERNAL,
                                    AchievementActionType.achievementReadReceipt,
                                    success.achievementName,
                                    error,
                                    requestUuid
                                )
                                null
                            } else {
                                // A confirmed receipt moves the entry to UNLOCKED_NOTIFIED.
                                // notifiedAt is taken from the server's readAt; parse failures
                                // are logged under achievementReadReceipt.
                                val synced = entry.copyWith(
                                    status = AchievementStatus.UNLOCKED_NOTIFIED,
                                    notifiedAt = AchievementTimestamps.parseTimestamp(success.readAt.toString(), AchievementActionType.achievementReadReceipt, entry.name, achievementCl)
                                )
                                // The result holds the updated copy together with the reply's
                                // trace id; the entry in the achievements list is not replaced.
                                NetworkResult.AchievementSuccess(synced, traceId)
                            }
                        } else null
                    }

                    NGPAchievementUnknownAchievementErrorType.type.name -> {
                        val name = unknownAchievementError?.achievementName
                        val error = unknownAchievementError?.message
                        findEntry(name)?.let {
                            // An unknown-achievement reply becomes an error for the matching
                            // entry, with the server's message as its detail.
                            NetworkResult.ErrorResult(
                                AchievementError.ERROR_UNKNOWN_ACHIEVEMENT,
                                it,
                                error
                            )
                        }
                    }

                    ArchivedAchievementType.type.name -> {
                        val name = achievementLockedError?.achievementName
                        val error = achievementLockedError?.message
                        findEntry(name)?.let {
                            NetworkResult.ErrorResult(
                                AchievementError.ERROR_ARCHIVED_ACHIEVEMENT,
                                it,
                                error
                            )
                        }
                    }

                    else -> null
                }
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

    companion object {
        /**
         * Builds one ErrorResult per entry, in input order, all with the same status and trace id
         * and no message; an empty list gives an empty result.
         */
        private fun buildErrorResults(
            status: AchievementError,
            achievements: List<AchievementEntry>,
            traceId: String?
        ): List<NetworkResult> {
            val results = mutableListOf<NetworkResult>()
            achievements.forEach {
                results.add(NetworkResult.ErrorResult(status, it, null, traceId))
            }
            return results
        }
    }
}
