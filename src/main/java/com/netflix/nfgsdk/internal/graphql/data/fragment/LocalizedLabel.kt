/*
 * Holds a __typename and a LocValue. toString prints them under the Label1 prefix.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class LocalizedLabel(
  val __typename: String,
  val locValue: LocValue,
) {
  override fun toString(): String = "Label1(__typename=${__typename}, locValue=${locValue})"
}
