package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that PlayerBlockAddAdapter reads and writes.
 */
data class AddPlayerBlockData(
  val ngpPlayerPrivacy_addPlayerBlock: AddPlayerBlockMutationData,
) : Mutation.Data
