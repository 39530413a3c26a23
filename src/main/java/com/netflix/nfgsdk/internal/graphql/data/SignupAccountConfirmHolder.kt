package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that SignupAccountConfirmAdapter reads and writes.
 */
data class SignupAccountConfirmHolder(
  val signupAccountConfirm: SignupAccountConfirm?,
) : Mutation.Data
