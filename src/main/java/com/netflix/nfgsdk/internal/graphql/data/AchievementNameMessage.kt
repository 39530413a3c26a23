package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AchievementNameMessageAdapter reads and writes.
 */
data class AchievementNameMessage(
  val achievementName: String,
  val message: String?,
)
