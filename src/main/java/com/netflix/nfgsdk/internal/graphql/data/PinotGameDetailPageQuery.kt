package com.netflix.nfgsdk.internal.graphql.data

/**
 * Only a holder for the nested Game type. It has no members of its own.
 */
class PinotGameDetailPageQuery {
  data class Game(
    val __typename: String,
    val unifiedEntityId: String,
    val onGame: GameFields,
  ) {
    override fun toString(): String =
        "Game(__typename=$__typename, unifiedEntityId=$unifiedEntityId, onGame=$onGame)"
  }
}
