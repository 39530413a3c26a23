package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that FlowStateFieldAdapter reads and writes.
 */
data class SignupRequired(
  val flowState: FlowState?,
)
