/*
 * Not-found result for userId, with an optional LocalizedDescription2; toString prints it as
 * OnNGPPublicUserNotFoundError.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PublicUserNotFoundError(
  val __typename: String,
  val userId: String,
  val localizedDescription: LocalizedDescription2?
) {
  override fun toString(): String =
    "OnNGPPublicUserNotFoundError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
}
