package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The membership-active signup step: the account that already has a membership.
 */
data class OnNGPMembershipActiveMode(
  val account: Account,
)
