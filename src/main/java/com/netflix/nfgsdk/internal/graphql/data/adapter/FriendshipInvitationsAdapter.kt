/*
 * Converts a player object carrying an id and a list of received friendship invitations between
 * JSON and CurrentPlayer. Each invitation is a nested object decoded by CreatedAtSenderAdapter,
 * wrapped with obj() for the object braces and list() for the array. Writing mirrors reading
 * through writeValue, which emits the two field pairs into an object the caller has already
 * opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CreatedAtSender
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayer

/**
 * Adapter for [CurrentPlayer].
 */
object FriendshipInvitationsAdapter : Adapter<CurrentPlayer> {
  val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("id", "friendshipReceivedInvitations")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPlayer {
    var id: String? = null
    var friendshipReceivedInvitations: List<CreatedAtSender>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // With no nullable() wrapper the value must be a JSON array; an empty array yields an
        // empty list.
        1 -> friendshipReceivedInvitations =
            CreatedAtSenderAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either is missing, the !! throws NullPointerException.
    return CurrentPlayer(
      id = id!!,
      friendshipReceivedInvitations = friendshipReceivedInvitations!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlayer
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlayer
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("friendshipReceivedInvitations")
    CreatedAtSenderAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.friendshipReceivedInvitations)
  }
}
