/*
 * Records a failed lookup for userId with an optional LocalizedDescription; toString prints it as
 * OnNGPPublicUserLookupError.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PublicUserLookupError(
  val __typename: String,
  val userId: String,
  val localizedDescription: LocalizedDescription?
) {
  override fun toString(): String =
    "OnNGPPublicUserLookupError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
}
