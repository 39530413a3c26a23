package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that SignupRegistrationSubmitAdapter reads and writes.
 */
data class SignupRegistrationSubmit(
  val ngpSignupRegistrationSubmit: SignupRegistrationSubmit2?,
) : Mutation.Data
