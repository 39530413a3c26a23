package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that TypenameG2Adapter reads and writes: __typename and the entity's fields.
 */
data class TypenameG2Data(
  val __typename: String,
  val movieOrShowEntity: MovieOrShowEntity,
)
