/*
 * Value holder for a successful integer stat submission: the stat name, the submitted value and
 * the aggregated value, compared and hashed over all three.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class SubmitStatValueAsIntSuccess(
  val statDefinitionName: String,
  val statValue: Int,
  val aggregatedStatValue: Int,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SubmitStatValueAsIntSuccess) return false

    if (statDefinitionName != other.statDefinitionName) return false
    if (statValue != other.statValue) return false
    if (aggregatedStatValue != other.aggregatedStatValue) return false

    return true
  }

  /**
   * An Int hashes to its own value, so both numeric steps add the raw numbers: name hash h,
   * statValue 5 and aggregatedStatValue 7 give (31*h+5)*31+7.
   */
  override fun hashCode(): Int {
    var result = statDefinitionName.hashCode()
    result = 31 * result + statValue
    result = 31 * result + aggregatedStatValue.hashCode()
    return result
  }

  override fun toString(): String = "OnNGPStat_SubmitStatValueAsIntSuccess(" +
      "statDefinitionName=$statDefinitionName, " +
      "statValue=$statValue, " +
      "aggregatedStatValue=$aggregatedStatValue)"
}
