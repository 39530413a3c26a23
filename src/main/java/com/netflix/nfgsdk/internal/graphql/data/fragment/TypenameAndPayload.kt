package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that TypenameAndPayloadAdapter reads and writes.
 */
data class TypenameAndPayload(
  val __typename: String,
  val onLocFormattedDescriptionB: LocValue,
)
