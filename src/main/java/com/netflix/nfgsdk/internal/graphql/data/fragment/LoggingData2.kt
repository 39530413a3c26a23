/*
 * Carries an optional trackId and feature name as a value type whose equality and hash cover both
 * fields. toString prints the type as LoggingData.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class LoggingData2(val trackId: Int?, val feature: String?) {
  override fun toString(): String = "LoggingData(trackId=$trackId, feature=$feature)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoggingData2) return false
    if (trackId != other.trackId) return false
    if (feature != other.feature) return false
    return true
  }

  override fun hashCode(): Int {
    var result = trackId?.hashCode() ?: 0
    result = 31 * result + (feature?.hashCode() ?: 0)
    return result
  }
}
