package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Which artwork an image field answers with (input type ArtworkParams): its type, the formats
 * taken in order of preference, its size and its features. Only features may be left Absent by
 * the artwork requests.
 */
class ArtworkParams(
  val artworkType: Optional<ArtworkType>,
  val formats: Optional<List<ImageFormat>?>,
  val dimension: Optional<ArtworkDimension>,
  val features: Optional<ImageFeatures?>
) {
  /** The single-format field; the requests name their formats in [formats], so this stays Absent. */
  val format: Optional<ImageFormat?> = Optional.Absent

  override fun toString(): String = "ArtworkParams(artworkType=$artworkType, format=$format, formats=$formats, dimension=$dimension, features=$features)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArtworkParams) return false
    if (this.artworkType != other.artworkType) return false
    if (this.format != other.format) return false
    if (this.formats != other.formats) return false
    if (this.dimension != other.dimension) return false
    if (this.features != other.features) return false
    return true
  }

  /**
   * Must stay in step with equals, because every compared field feeds the hash. features is added
   * last rather than combined.
   */
  override fun hashCode(): Int {
    var __result = artworkType.hashCode() * 31
    __result = HashCombiner.combine(format, __result, 31)
    __result = HashCombiner.combine(formats, __result, 31)
    __result = HashCombiner.combine(dimension, __result, 31)
    return features.hashCode() + __result
  }
}
