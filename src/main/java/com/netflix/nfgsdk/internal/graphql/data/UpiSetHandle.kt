package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that UpiSetHandleAdapter reads and writes.
 */
data class UpiSetHandle(
  val upiSetHandle: UpiHandle?,
)
