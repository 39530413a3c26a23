package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that IdAdapter reads and writes.
 */
data class IdHolder(
  val id: String,
)
