/*
 * Pairs a __typename with the required SignupFlowState fragment; toString labels the value
 * NgpSignupRegistrationSubmit rather than the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

data class SignupRegistrationSubmit2(
  val __typename: String,
  val signupFlowState: SignupFlowState
) {
  override fun toString(): String =
    "NgpSignupRegistrationSubmit(__typename=$__typename, signupFlowState=$signupFlowState)"
}
