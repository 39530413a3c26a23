package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that SignupContinueAdapter reads and writes.
 */
data class SignupContinue(
  val signupContinueData: SignupContinueData?,
) : Mutation.Data
