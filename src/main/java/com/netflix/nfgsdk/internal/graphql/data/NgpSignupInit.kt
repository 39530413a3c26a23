/*
 * Pairs a typename with a required SignupFlowState fragment; equality needs both to match, and the
 * hash is typename's hash times 31 plus the fragment's hash.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

class NgpSignupInit(
  val typename: String,
  val signupFlowState: SignupFlowState
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSignupInit) return false
    if (typename != other.typename) return false
    if (signupFlowState != other.signupFlowState) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + signupFlowState.hashCode()
    return result
  }

  override fun toString(): String {
    return "NgpSignupInit(__typename=$typename, signupFlowState=$signupFlowState)"
  }
}
