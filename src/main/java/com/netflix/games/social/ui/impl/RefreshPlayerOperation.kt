package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.RefreshPlayerCall
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

internal class RefreshPlayerOperation(
    private val repository: SocialRepository,
    private val playerId: String,
) {

    /**
     * executeGraphQl picks which lambda runs and supplies the graphQl, manager and entry
     * arguments. The lambda's playerId shadows the property.
     */
    internal suspend operator fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> =
        repository.executeGraphQl(
            playerId,
            userAgent,
            block = { graphQl, playerId ->
                RefreshPlayerRequest()(graphQl, playerId)
            },
            updateState = { manager, entry ->
                RemovePlayerEntry()(manager, entry)
            }
        )

    /**
     * This is built fresh on every invocation and is stateless, so concurrent calls share nothing
     * here.
     */
    private class RefreshPlayerRequest {
        suspend operator fun invoke(graphQl: GraphQLRepository, playerId: String) =
            RefreshPlayerCall(graphQl, playerId)()
    }

    private class RemovePlayerEntry {
        suspend operator fun invoke(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
            manager.updateRelationship(entry)
        }
    }
}
