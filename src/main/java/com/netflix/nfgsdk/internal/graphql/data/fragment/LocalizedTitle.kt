/*
 * Pairs a typename with a localized value, and its toString reports the class as Title1.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

public data class LocalizedTitle(
  public val __typename: String,
  public val locValue: LocValue,
) {
  override fun toString(): String = "Title1(__typename=$__typename, locValue=$locValue)"
}
