/*
 * Carries a signup confirmation result: type name, optional account and signup flow state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

data class NgpSignupAccountConfirm(
  val __typename: String,
  val account: Account?,
  val signupFlowState: SignupFlowState
)
