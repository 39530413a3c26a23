/*
 * Pairs a typename with two nullable variant parts, onUPIConfiguration and onFeatureUnavailable,
 * so either one can be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class PublicIdentityConfiguration(

  val typename: String,
  val onUPIConfiguration: ProfileFields.OnUPIConfiguration?,
  val onFeatureUnavailable: OnFeatureUnavailable?
) {
  override fun toString(): String =
    "PublicIdentityConfiguration(__typename=$typename, onUPIConfiguration=$onUPIConfiguration, onFeatureUnavailable=$onFeatureUnavailable)"
}
