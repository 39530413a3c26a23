package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that CurrentPlatformGameAdapter reads and writes.
 */
data class CurrentPlatformGame(
  val releaseInfo: ReleaseInfo?,
) : Query.Data
