package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * The size an artwork is asked for in (input type ArtworkDimension). Every field defaults to
 * Absent, so a request names only what it sets (the artwork requests set the width alone).
 */
class ArtworkDimension(
  val width: Optional<Int?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
  val widthVariance: Optional<Double?> = Optional.Absent,
  val heightVariance: Optional<Double?> = Optional.Absent,
) {
  override fun hashCode(): Int {
    var result = width.hashCode()
    result = 31 * result + height.hashCode()
    result = 31 * result + widthVariance.hashCode()
    result = 31 * result + heightVariance.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArtworkDimension) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (widthVariance != other.widthVariance) return false
    if (heightVariance != other.heightVariance) return false
    return true
  }

  override fun toString(): String = "ArtworkDimension(width=$width, height=$height, widthVariance=$widthVariance, heightVariance=$heightVariance)"
}
