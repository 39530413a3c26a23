/*
 * Decodes a result object whose shape depends on its __typename, which can be one of four type
 * names. A first pass finds __typename; then, for each type, the reader is rewound to the object
 * start and the matching fragment adapter reads the object. The four names differ, so at most one
 * fragment field is filled, and an unknown typename leaves all four null. toJson writes __typename
 * and then the fields of whichever fragments are present.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutationData

internal object PlayerBlockResultAdapter : Adapter<AddPlayerBlockMutationData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : AddPlayerBlockMutationData {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename no fragment can be chosen, so decoding stops with an
    // IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each fragment is read from the start of the object when the typename matches
    reader.rewind()
    // evaluate compares __typename with the listed type name; for example,
    // "NGPPlayerPrivacy_SelfPlayerBlockError" fails here and matches only at the second check.
    val addPlayerBlockSuccess = if (possibleTypes("NGPPlayerPrivacy_AddPlayerBlockSuccess").evaluate(
        customScalarAdapters.variables(), __typename)) {
      BlockedIdAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // The reader is rewound before every check, not only before matching ones, so each check
    // starts from the object start whichever earlier branch read.
    reader.rewind()
    val selfPlayerBlockError = if (possibleTypes("NGPPlayerPrivacy_SelfPlayerBlockError").evaluate(
        customScalarAdapters.variables(), __typename)) {
      DescriptionAdapter10.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val duplicatePlayerBlockError = if (possibleTypes("NGPPlayerPrivacy_DuplicatePlayerBlockError").evaluate(
        customScalarAdapters.variables(), __typename)) {
      DescriptionAdapter8.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val playerToBeBlockedNotFoundError = if (possibleTypes("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").evaluate(
        customScalarAdapters.variables(), __typename)) {
      NullableDescriptionAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // __typename is kept as read, so an unknown type still reaches the caller, with every fragment
    // field null.
    return AddPlayerBlockMutationData(
      __typename = __typename,
      onNGPPlayerPrivacy_AddPlayerBlockSuccess = addPlayerBlockSuccess,
      onNGPPlayerPrivacy_SelfPlayerBlockError = selfPlayerBlockError,
      onNGPPlayerPrivacy_DuplicatePlayerBlockError = duplicatePlayerBlockError,
      onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError = playerToBeBlockedNotFoundError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AddPlayerBlockMutationData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No key is written for a fragment here, so each fragment adapter writes into the same object
    // as __typename; a null fragment writes nothing.
    value.onNGPPlayerPrivacy_AddPlayerBlockSuccess?.let { BlockedIdAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayerPrivacy_SelfPlayerBlockError?.let { DescriptionAdapter10.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayerPrivacy_DuplicatePlayerBlockError?.let { DescriptionAdapter8.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError?.let { NullableDescriptionAdapter2.toJson(writer, customScalarAdapters, it) }
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
