package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that EntitiesAdapter reads and writes.
 */
data class ListSection(
  val entities: Entities?,
)
