package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The data that SignupAccountAdapter reads and writes.
 */
data class SignupAccountConfirm(
  val __typename: String,
  val account: Account?,
  val signupFlowState: SignupFlowState,
)
