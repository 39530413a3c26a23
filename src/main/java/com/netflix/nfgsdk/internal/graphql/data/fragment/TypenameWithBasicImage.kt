package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that TypenameWithBasicImageAdapter reads and writes.
 */
data class TypenameWithBasicImage(
  val __typename: String,
  val basicImage: BasicImage,
)
