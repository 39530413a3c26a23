/*
 * Top-level data object of an Apollo query response. It holds a nullable home page object and a
 * nullable list whose entries may also be null, and equality is by value on both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

public class HomePageData(
  public val pinotGamesSdkHomePage: PinotGamesSdkHomePage?,
  public val globalAssets: List<GlobalAsset?>?
) : Query.Data {
  override fun toString(): String = "Data(pinotGamesSdkHomePage=$pinotGamesSdkHomePage, globalAssets=$globalAssets)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is HomePageData) return false
    if (pinotGamesSdkHomePage != other.pinotGamesSdkHomePage) return false
    if (globalAssets != other.globalAssets) return false
    return true
  }

  override fun hashCode(): Int {
    var result = pinotGamesSdkHomePage?.hashCode() ?: 0
    // When both fields are null the hash is 0. A null list adds nothing after the page hash is
    // multiplied by 31.
    result = 31 * result + (globalAssets?.hashCode() ?: 0)
    return result
  }
}
