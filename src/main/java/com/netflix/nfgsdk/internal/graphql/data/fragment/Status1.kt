package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that DetailedTypenameAdapter reads and writes.
 */
data class Status1(
  val __typename: String,
  val onAchievementStatus: AchievementStatus2,
)
