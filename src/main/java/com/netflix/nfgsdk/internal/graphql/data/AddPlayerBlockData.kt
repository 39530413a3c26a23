package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PlayerBlockAddAdapter reads and writes.
 */
data class AddPlayerBlockData(
  val ngpPlayerPrivacy_addPlayerBlock: AddPlayerBlockMutationData,
)
