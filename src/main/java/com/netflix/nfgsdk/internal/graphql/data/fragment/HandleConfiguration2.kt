/*
 * Value holder for a polymorphic handle configuration: __typename names the concrete type, and two
 * optional type-specific branches, onUPIHandleConfiguration and onFeatureConfigurationUnavailable,
 * carry its details. equals, hashCode and toString are written by hand over all three properties,
 * giving data-class-like value semantics.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class HandleConfiguration2(
  val __typename: String,
  val onUPIHandleConfiguration: HandleConfiguration3?,
  val onFeatureConfigurationUnavailable: FeatureConfigurationUnavailable?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is HandleConfiguration2) return false

    if (__typename != other.__typename) return false
    if (onUPIHandleConfiguration != other.onUPIHandleConfiguration) return false
    if (onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) return false

    return true
  }

  /**
   * Standard 31-multiplier combination; a null branch contributes 0, so instances equal under
   * equals produce the same hash.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onUPIHandleConfiguration?.hashCode() ?: 0)
    result = 31 * result + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "HandleConfiguration(" +
      "__typename=$__typename, " +
      "onUPIHandleConfiguration=$onUPIHandleConfiguration, " +
      "onFeatureConfigurationUnavailable=$onFeatureConfigurationUnavailable)"
}
