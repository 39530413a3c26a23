package com.netflix.games.progression.achievements.network

import android.content.Context
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * The achievement requests' way to the server: the platform's GraphQL repository (set once the
 * user agent is known; null until then) and the logger their failures go to.
 */
class AchievementNetworkClient(val achievementCl: AchievementLogger) : AchievementNetwork {

    @Volatile
    var graphQLRepository: GraphQLRepository? = null

    override suspend fun fetchAchievements(context: Context, profileGuid: String, traceId: String?): AchievementFetchResult {
        val repository = graphQLRepository
            ?: return AchievementFetchResult.AchievementFetchFailure(AchievementError.ERROR_PLATFORM_NOT_INITIALIZED, emptyList())
        return AchievementListFetcher(profileGuid, repository, achievementCl, traceId).fetch()
    }
}
