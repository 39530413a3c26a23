/*
 * Holds a nullable reason; toString labels it OnFeatureConfigurationUnavailable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class FeatureConfigurationUnavailable(
  val reason: String?,
) {
  override fun toString(): String = "OnFeatureConfigurationUnavailable(reason=$reason)"
}
