package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The data that SignupFlowStateHolderAdapter reads and writes.
 */
data class NavigateBack(
  val __typename: String,
  val state: SignupFlowState,
)
