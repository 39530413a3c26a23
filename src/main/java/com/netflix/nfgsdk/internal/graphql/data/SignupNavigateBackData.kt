package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SignupNavigateBackAdapter reads and writes.
 */
data class SignupNavigateBackData(
  val navigateBack: NavigateBack?,
)
