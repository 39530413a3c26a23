package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that AchievementUnlockAdapter reads and writes.
 */
data class AchievementUnlockResult(
  val achievementUnlock: List<AchievementUnlockResult2>,
) : Mutation.Data
