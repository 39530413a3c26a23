package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that UpiSetHandleAdapter reads and writes.
 */
data class UpiSetHandle(
  val upiSetHandle: UpiHandle?,
) : Mutation.Data
