/*
 * Wraps a nullable localized string; toString labels it as LocalizedString.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class LocalizedStringValue(
  val `value`: String?
) {
  override fun toString(): String = "LocalizedString(value=$value)"
}
