package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SignupFlowStateHolderAdapter reads and writes.
 */
data class NavigateBack(
  val __typename: String,
  val state: SignupFlowState,
)
