package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that StatResultAdapter2 reads and writes.
 */
data class StatResult2(
  val __typename: String,
  val statValueSuccess: StatValueSuccess?,
  val unknownStatDefinitionError: UnknownStatDefinitionError?,
  val statValueNotFoundError: StatValueNotFoundError?,
)
