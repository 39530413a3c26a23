/*
 * Holds the repository, the requesting profile and a by-id player query built for a single id,
 * which fetch sends.
 */
package com.netflix.games.social.network

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.PlayerByIdQuery

class PlayerByIdRequest(
    val graphQLRepository: GraphQLRepository,
    val currentProfileUcid: String,
    id: String,
) {
    val request = PlayerByIdQuery(
        ngpIds = listOf(id)
    )
}
