package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SignupFlowDataAdapter reads and writes.
 */
data class FlowState(
  val typename: String,
  val state: SignupFlowState,
)
