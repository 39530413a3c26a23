/*
 * Holds a single required senderId string, and as a data class it compares by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPFriendship_RejectInvitationInput(
  val senderId: String,
)
