/*
 * Holds a __typename with its achievementStatus; toString prints them under the name Status.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Status2(
 val __typename: String,
 val achievementStatus: AchievementStatus2,
) {
 override fun toString(): String =
  "Status(__typename=" + __typename + ", achievementStatus=" + achievementStatus + ")"
}
