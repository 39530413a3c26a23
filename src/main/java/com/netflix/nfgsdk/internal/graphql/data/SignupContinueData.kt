package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The data that SignupFlowDataAdapter2 reads and writes.
 */
data class SignupContinueData(
  val typename: String,
  val state: SignupFlowState,
)
