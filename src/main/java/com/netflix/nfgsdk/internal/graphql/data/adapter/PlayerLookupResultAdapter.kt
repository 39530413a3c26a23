package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayer2
import com.netflix.nfgsdk.internal.graphql.data.PlayerDescriptionResponse
import com.netflix.nfgsdk.internal.graphql.data.PlayerEntry
import com.netflix.nfgsdk.internal.graphql.data.PlayerFragments

object PlayerLookupResultAdapter : Adapter<NgpPlayer2> {
    private val FIELD_NAMES = listOf("__typename")

    /**
     * __typename decides which of the three fragment views is decoded from the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer2 {
        var __typename: String? = null
        var playerFragments: PlayerFragments? = null
        var playerEntry: PlayerEntry? = null
        var playerDescriptionResponse: PlayerDescriptionResponse? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A result without __typename cannot be matched to any branch, so it fails with
        // IllegalStateException.
        val typename_ = __typename ?: throw IllegalStateException("__typename was not found")
        // Each fragment adapter reads the object to its end. That is why a rewind comes before
        // every type check, not just the first.
        reader.rewind()
        // The three checks name distinct types, so at most one field ends up non-null. An
        // unrecognised __typename leaves all three null.
        if (possibleTypes("NGPPlayer").evaluate(
                  customScalarAdapters.variables(), typename_)) {
            playerFragments = HomeProfileAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (possibleTypes("NGPPlayerNotFoundError").evaluate(
                  customScalarAdapters.variables(), typename_)) {
            playerEntry = PlayerEntryAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (possibleTypes("NGPPlayerLookupError").evaluate(
                  customScalarAdapters.variables(), typename_)) {
            playerDescriptionResponse = PlayerDescriptionAdapter2.fromJson(reader, customScalarAdapters)
        }

        return NgpPlayer2(
          typename = typename_,
          playerFragments = playerFragments,
          playerEntry = playerEntry,
          playerDescriptionResponse = playerDescriptionResponse
        )
    }

    /**
     * Present fragments are written into the same object after __typename. Null fragments write
     * nothing, so a round trip keeps only the branch that was read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayer2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.playerFragments != null) {
            HomeProfileAdapter.toJson(writer, customScalarAdapters, value.playerFragments)
        }
        if (value.playerEntry != null) {
            PlayerEntryAdapter.toJson(writer, customScalarAdapters, value.playerEntry)
        }
        if (value.playerDescriptionResponse != null) {
            PlayerDescriptionAdapter2.toJson(writer, customScalarAdapters, value.playerDescriptionResponse)
        }
    }
}
