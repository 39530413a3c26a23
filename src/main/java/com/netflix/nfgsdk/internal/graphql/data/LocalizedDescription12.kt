/*
 * Wraps one nullable text value; toString labels it LocalizedDescription1.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class LocalizedDescription12(
    val value: String?,
) {
  override fun toString(): String = "LocalizedDescription1(value=$value)"
}
