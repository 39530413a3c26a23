package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SignupAccountConfirmAdapter reads and writes.
 */
data class SignupAccountConfirmHolder(
  val signupAccountConfirm: SignupAccountConfirm?,
)
