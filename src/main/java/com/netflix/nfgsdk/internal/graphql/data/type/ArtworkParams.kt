package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * artworkType, formats and dimension must be passed as Present, and only features may be Absent.
 * The properties widen these to Optional.
 */
class ArtworkParams(
  artworkType: Optional.Present<String>,
  formats: Optional.Present<Optional<List<Optional<String>>>>,
  dimension: Optional.Present<String>,
  features: Optional<Optional<List<Optional<String>>>>
) {
  val artworkType: Optional<String> = artworkType

  /**
   * This is not set from the constructor, so every instance holds Absent and it never tells two
   * instances apart in equals.
   */
  val format: Optional<String?> = Optional.Absent

  val formats: Optional<Optional<List<Optional<String>>>> = formats

  val dimension: Optional<String> = dimension

  val features: Optional<Optional<List<Optional<String>>>> = features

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
