/*
 * Holds paging state: endCursor may be null, but both direction flags are non-null Booleans.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class PageInfo4(

  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean
) {
  override fun toString(): String =
    "PageInfo(endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"
}
