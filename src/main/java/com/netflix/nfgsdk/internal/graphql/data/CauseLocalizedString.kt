package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ValueAdapter4 reads and writes.
 */
data class CauseLocalizedString(
  val value: String?,
)
