package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that CurrentPlayerAdapter2 reads and writes.
 */
data class CurrentPlayerResponse(
  val currentPlayer: PrivacySettingsHolder?,
) : Query.Data
