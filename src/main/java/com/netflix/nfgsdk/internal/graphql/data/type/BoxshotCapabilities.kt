/*
 * Holds three caller-supplied optional inputs plus two fields fixed to absent, and gives the
 * holder value semantics. Equality and hashing walk all five fields in the same order, so two
 * instances match only when every field's Optional compares equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class BoxshotCapabilities(
  capabilitiesBySection: Optional.Present<*>,
  maxTotalSections: Optional.Present<*>,
  viewportWidthInBoxshots: Optional.Present<*>
) {
  val capabilitiesBySection: Optional<*> = capabilitiesBySection
  val maxTotalSections: Optional<*> = maxTotalSections
  val viewportWidthInBoxshots: Optional<*> = viewportWidthInBoxshots
  /**
   * This is not a constructor parameter, so it is Optional.Absent on every instance.
   * canHandlePlayingCloudGames copies this value, so both fields are always absent.
   */
  val canSupportForcedRefresh: Optional<*> = Optional.Absent
  val canHandlePlayingCloudGames: Optional<*> = canSupportForcedRefresh

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BoxshotCapabilities) return false
    if (capabilitiesBySection != other.capabilitiesBySection) return false
    if (maxTotalSections != other.maxTotalSections) return false
    if (viewportWidthInBoxshots != other.viewportWidthInBoxshots) return false
    if (canSupportForcedRefresh != other.canSupportForcedRefresh) return false
    if (canHandlePlayingCloudGames != other.canHandlePlayingCloudGames) return false

    return true
  }

  override fun hashCode(): Int {
    var result = capabilitiesBySection.hashCode()
    // This is the usual 31-multiplier fold: with field hashes a, b, c, d, e the result is
    // (((a*31+b)*31+c)*31+d)*31+e, and it wraps silently on Int overflow.
    result = 31 * result  + maxTotalSections.hashCode()
    result = 31 * result  + viewportWidthInBoxshots.hashCode()
    result = 31 * result  + canSupportForcedRefresh.hashCode()
    result = 31 * result  + canHandlePlayingCloudGames.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesPageBaseInput(capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections, viewportWidthInBoxshots=$viewportWidthInBoxshots, canSupportForcedRefresh=$canSupportForcedRefresh, canHandlePlayingCloudGames=$canHandlePlayingCloudGames)"
  }
}
