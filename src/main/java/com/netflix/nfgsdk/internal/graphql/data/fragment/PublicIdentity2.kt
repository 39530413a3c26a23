package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that HandleAdapter2 reads and writes.
 */
data class PublicIdentity2(
  val handle: Handle2?,
)
