package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that TypenameWAdapter reads and writes: __typename and the image's fields.
 */
data class TypenameWData(
  val __typename: String,
  val basicImage: BasicImage,
)
