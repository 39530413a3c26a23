package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ValueAdapter3 reads and writes.
 */
data class LocalizedString(
  val value: String?,
)
