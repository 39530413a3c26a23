/*
 * Value holder for pagination state: optional start and end cursors plus two flags for further
 * pages, with hand-written equality, hashing and string form over all four fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class PageInfo2(
  val startCursor: String?,
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PageInfo2) return false

    if (startCursor != other.startCursor) return false
    if (endCursor != other.endCursor) return false
    if (hasNextPage != other.hasNextPage) return false
    if (hasPreviousPage != other.hasPreviousPage) return false

    return true
  }

  /**
   * Null cursors count as 0. Example: both cursors null, hasNextPage true (1231), hasPreviousPage
   * false (1237) gives 0, then 0, then 1231, then 31*1231+1237 = 39398.
   */
  override fun hashCode(): Int {
    var result = startCursor?.hashCode() ?: 0
    result = 31 * result + (endCursor?.hashCode() ?: 0)
    result = 31 * result + hasNextPage.hashCode()
    result = 31 * result + hasPreviousPage.hashCode()
    return result
  }

  override fun toString(): String = "PageInfo(" +
      "startCursor=$startCursor, " +
      "endCursor=$endCursor, " +
      "hasNextPage=$hasNextPage, " +
      "hasPreviousPage=$hasPreviousPage)"
}
