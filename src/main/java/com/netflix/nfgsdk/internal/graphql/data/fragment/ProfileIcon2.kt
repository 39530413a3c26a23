/*
 * Holds a profile icon result by __typename, with an optional icon Url and an optional unavailable
 * error. Either may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment


data class ProfileIcon2(
  val __typename: String,
  val onNGPPlayer_ProfileIcon: Url?,
  val onNGPPlayer_ProfileIconUnavailableError: ProfileIconUnavailableError?,
) {
  override fun toString(): String =
    "ProfileIcon(__typename=${__typename}, onNGPPlayer_ProfileIcon=${onNGPPlayer_ProfileIcon}" +
        ", onNGPPlayer_ProfileIconUnavailableError=${onNGPPlayer_ProfileIconUnavailableError})"
}
