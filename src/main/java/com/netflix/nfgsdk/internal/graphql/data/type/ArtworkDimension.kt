package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Only width can be set. The other five fields are fixed at Optional.Absent, so callers can never
 * supply height, strategies or variances.
 */
class ArtworkDimension(
  width: Optional.Present<Int>,
) {
  /**
   * width is always Present and wraps a non-null Int, so it is never Absent.
   */
  val width: Optional<Int> = width
  val height: Optional<Int> = Optional.Absent
  val matchStrategy: Optional<MatchStrategy> = Optional.Absent
  val widthVariance: Optional<Float> = Optional.Absent
  val heightVariance: Optional<Float> = Optional.Absent
  val scaleStrategy: Optional<ScaleStrategy> = Optional.Absent

  /**
   * Five fields are always Absent, so the hash and equality here vary only with the wrapped width.
   */
  override fun hashCode(): Int {
    var result = width.hashCode()
    result = 31 * result + height.hashCode()
    result = 31 * result + matchStrategy.hashCode()
    result = 31 * result + widthVariance.hashCode()
    result = 31 * result + heightVariance.hashCode()
    result = 31 * result + scaleStrategy.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArtworkDimension) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (matchStrategy != other.matchStrategy) return false
    if (widthVariance != other.widthVariance) return false
    if (heightVariance != other.heightVariance) return false
    if (scaleStrategy != other.scaleStrategy) return false
    return true
  }

  override fun toString(): String = "ArtworkDimension(width=$width, height=$height, matchStrategy=$matchStrategy, widthVariance=$widthVariance, heightVariance=$heightVariance, scaleStrategy=$scaleStrategy)"
}
