/*
 * Wraps one nullable text value, printed as LocalizedDescription(value=...).
 */
package com.netflix.nfgsdk.internal.graphql.data

data class LocalizedDescription3(
    val value: String?,
) {
  override fun toString(): String = "LocalizedDescription(value=$value)"
}
