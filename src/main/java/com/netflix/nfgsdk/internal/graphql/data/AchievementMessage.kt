package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AchievementMessageAdapter reads and writes.
 */
data class AchievementMessage(
  val achievementName: kotlin.String,
  val message: kotlin.String?,
)
