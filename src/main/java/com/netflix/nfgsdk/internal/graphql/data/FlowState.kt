package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The data that SignupFlowDataAdapter reads and writes.
 */
data class FlowState(
  val __typename: String,
  val state: SignupFlowState,
)
