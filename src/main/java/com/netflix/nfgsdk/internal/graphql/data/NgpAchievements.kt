package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that NgpAchievementsAdapter reads and writes.
 */
data class NgpAchievements(
  val ngpAchievements: List<TypenameFragmentData>,
) : Query.Data
