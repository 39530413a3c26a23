/*
 * Pairs a __typename with page info; toString prints the schema type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class PageInfo3(
  val __typename: String,
  val pageInfo: PageInfo,
) {
  override fun toString(): String = "PageInfo(__typename=" + __typename + ", pageInfo=" + pageInfo + ")"
}
