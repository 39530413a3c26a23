/*
 * Wraps a single non-null string named base64Data. Equality and hash come straight from that
 * string, so two instances with the same text act as the same map key.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class DirectDownload(val base64Data: String) {
  override fun toString(): String = "DirectDownload(base64Data=$base64Data)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DirectDownload) return false
    if (base64Data != other.base64Data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base64Data.hashCode()
    return result
  }
}
