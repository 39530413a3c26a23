package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that DescriptionFieldAdapter reads and writes.
 */
data class DescriptionField(
  val description: String?,
)
