/*
 * User id with optional public identity, printed under OnNGPPublicUser label.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PublicUser(
  val id: String,
  val publicIdentity: PublicIdentity?
) {
  override fun toString(): String = "OnNGPPublicUser(id=$id, publicIdentity=$publicIdentity)"
}
