package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AchievementUnlockResultAdapter reads and writes.
 */
data class AchievementUnlockResult2(
  val __typename: String,
  val unlockSuccess: AchievementUnlockSuccess?,
  val unknownError: UnknownAchievementError?,
  val archivedError: AchievementNameMessage?,
)
