package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AchievementAdapter2 reads and writes.
 */
data class AchievementData(
  val achievementName: String,
  val idempotentKey: String,
  val readAt: Any,
)
