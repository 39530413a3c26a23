/*
 * Fragment data pairing a user id with an optional PublicIdentity; toString prints it as
 * PublicUser.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PublicUserData(
  val id: String,
  val publicIdentity: PublicIdentity?
) : Fragment.Data {
  override fun toString(): String = "PublicUser(id=$id, publicIdentity=$publicIdentity)"
}
