package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that SignupNavigateBackAdapter reads and writes.
 */
data class SignupNavigateBackData(
  val navigateBack: NavigateBack?,
) : Mutation.Data
