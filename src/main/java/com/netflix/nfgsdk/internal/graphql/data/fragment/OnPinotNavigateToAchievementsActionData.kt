/*
 * Wraps one id; toString labels it without the Data suffix.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class OnPinotNavigateToAchievementsActionData(
  val id: String
) {
  override fun toString(): String = "OnPinotNavigateToAchievementsAction(id=$id)"
}
