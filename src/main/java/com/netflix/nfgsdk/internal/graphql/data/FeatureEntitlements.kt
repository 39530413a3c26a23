/*
 * Holds a nullable list of NamespaceToggle entitlements, where null and an empty list stay
 * distinct.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class FeatureEntitlements(
  val entitlements: List<NamespaceToggle>?
) {
  override fun toString(): String = "NgpFeatureEntitlements(entitlements=$entitlements)"
}
