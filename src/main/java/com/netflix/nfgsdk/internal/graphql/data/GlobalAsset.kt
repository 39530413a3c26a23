/*
 * Pairs a unifiedEntityId with an optional Artwork3, with value equality and hashing over both
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class GlobalAsset(
  public val unifiedEntityId: String,
  public val artwork: com.netflix.nfgsdk.internal.graphql.data.fragment.Artwork3?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GlobalAsset) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (artwork != other.artwork) return false
    return true
  }

  override fun hashCode(): Int {
    var result = unifiedEntityId.hashCode()
    // A null artwork adds 0, so an asset without artwork hashes to 31 times the id's hash.
    result = 31 * result + (artwork?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "GlobalAsset(" +
      "unifiedEntityId=$unifiedEntityId, " +
      "artwork=$artwork)"
}
