/*
 * Holds the home-page result as its __typename plus an optional PinotSectionListPage fragment. It
 * gives value equality, hashing and a readable text form over those two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

public class PinotGamesSdkHomePage(
  public val __typename: String,
  public val pinotSectionListPage: PinotSectionListPage?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkHomePage) return false
    if (__typename != other.__typename) return false
    if (pinotSectionListPage != other.pinotSectionListPage) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A missing page adds 0. With a type-name hash h, the result is then just 31 * h.
    result = 31 * result + (pinotSectionListPage?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "PinotGamesSdkHomePage(" +
      "__typename=$__typename, " +
      "pinotSectionListPage=$pinotSectionListPage)"
}
