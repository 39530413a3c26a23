/*
 * Holds a nullable localized description text; toString labels it LocalizedDescription.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class LocalizedDescriptionValue(
  val `value`: String?
) {
  override fun toString(): String = "LocalizedDescription(value=$value)"
}
