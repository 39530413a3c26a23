package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * Equality and hashing use both fields; only toString is overridden.
 */
data class StatValueSuccess(
  val statDefinitionName: String,
  val aggregatedStatValueAsInt: Int
) {
  // String form carries the schema's type name
  override fun toString(): String =
    "OnNGPStat_StatValueSuccess(statDefinitionName=$statDefinitionName, aggregatedStatValueAsInt=$aggregatedStatValueAsInt)"
}
