/*
 * Reads and writes CurrentPlayerData2 by taking __typename and then, after a rewind, handing the
 * whole object to FriendshipInvitationsAdapter with no type condition. As a result, currentPlayer
 * is always parsed, whatever the typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerData2
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayer

object TypedWrapperAdapter : Adapter<CurrentPlayerData2> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerData2 {
        var __typename: String? = null
        var currentPlayer: CurrentPlayer? = null
        while (true) {
            // The scan breaks on any selectName result other than 0.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails with IllegalStateException before any player data is read.
        val typename_ = __typename ?: throw IllegalStateException("__typename was not found")
        // The rewind lets FriendshipInvitationsAdapter see every field of the object, not only
        // those after __typename.
        reader.rewind()
        // No possibleTypes check guards this call, unlike the conditional adapters that return
        // null fragments.
        currentPlayer = FriendshipInvitationsAdapter.fromJson(reader, customScalarAdapters)

        return CurrentPlayerData2(
          typename = typename_,
          currentPlayer = currentPlayer!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerData2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // currentPlayer's fields are written flat into the same object after __typename, with no
        // field name of their own.
        FriendshipInvitationsAdapter.toJson(writer, customScalarAdapters, value.currentPlayer)
    }
}
