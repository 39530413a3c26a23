package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The PinotHawkinsButton fragment (ActionButtonSelections): an optional label and the required
 * press action.
 */
data class GameMenuFragmentData(
  val __typename: String,
  val displayString: String?,
  val onPress: OnPress,
) : Fragment.Data
