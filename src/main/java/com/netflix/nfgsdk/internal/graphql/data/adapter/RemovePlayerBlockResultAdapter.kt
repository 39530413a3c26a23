/*
 * Decodes the result of removing a player block, an object whose __typename decides which of two
 * inline fragments is filled. fromJson reads __typename first, then rewinds and tries each
 * fragment type in turn, passing the whole object to UnblockedIdAdapter or
 * DescriptionHolderAdapter. The branch that does not match stays null. toJson writes __typename
 * and then whichever fragment objects are non-null, inline in the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import kotlin.collections.listOf

object RemovePlayerBlockResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockResult2> {
  private val FIELD_NAMES = 
    listOf<String>("__typename")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockResult2 {
        var __typename: String? = null

        var removePlayerBlockSuccess: com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockSuccess? = null
        var playerBlockNotFoundError: com.netflix.nfgsdk.internal.graphql.data.PlayerBlockNotFoundError? = null
        // Only __typename is captured in this pass; the fragment adapters read the rest of the
        // object again after a rewind.
        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a type name both type checks below would be meaningless, so decoding stops here
        // with an IllegalStateException.
        check(__typename != null ) {
              "__typename was not found"
        }

        // This first rewind undoes the __typename pass. The second rewind is needed because the
        // success adapter, when it runs, advances the reader.
        reader.rewind()
        if (possibleTypes("NGPPlayerPrivacy_RemovePlayerBlockSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
            removePlayerBlockSuccess = com.netflix.nfgsdk.internal.graphql.data.adapter.UnblockedIdAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        // Each check names one type, so a given __typename fills at most one fragment. For
        // example, "NGPPlayerPrivacy_PlayerBlockNotFoundError" leaves removePlayerBlockSuccess
        // null and fills playerBlockNotFoundError, and an unknown name leaves both null.
        if (possibleTypes("NGPPlayerPrivacy_PlayerBlockNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) {
            playerBlockNotFoundError = com.netflix.nfgsdk.internal.graphql.data.adapter.DescriptionHolderAdapter.fromJson(reader, customScalarAdapters)
        }

        return com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockResult2(
          __typename = __typename,
          onNGPPlayerPrivacy_RemovePlayerBlockSuccess = removePlayerBlockSuccess,
          onNGPPlayerPrivacy_PlayerBlockNotFoundError = playerBlockNotFoundError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockResult2) {
      writeRemovePlayerBlockResult(writer, customScalarAdapters, value)
    }

    fun writeRemovePlayerBlockResult(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockResult2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragments are written without a field name, so their fields sit beside __typename, as
        // they did when read.
        if (value.onNGPPlayerPrivacy_RemovePlayerBlockSuccess != null) {
          com.netflix.nfgsdk.internal.graphql.data.adapter.UnblockedIdAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_RemovePlayerBlockSuccess)
        }
        if (value.onNGPPlayerPrivacy_PlayerBlockNotFoundError != null) {
          com.netflix.nfgsdk.internal.graphql.data.adapter.DescriptionHolderAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_PlayerBlockNotFoundError)
        }
    }
}
