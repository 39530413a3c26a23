/*
 * Fragment data wrapper holding a single Friendship, the type that FriendshipStatusAdapter reads
 * and writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class FriendshipFieldsFragment(
  val friendship: Friendship,
) : Fragment.Data {
  override fun toString(): String = "FriendshipFields(friendship=$friendship)"
}
