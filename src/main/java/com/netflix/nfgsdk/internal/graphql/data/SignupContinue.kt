package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SignupContinueAdapter reads and writes.
 */
data class SignupContinue(
  val signupContinueData: SignupContinueData?,
)
