/*
 * Decodes a profile icon result that is one of two GraphQL types, chosen by __typename. fromJson
 * first scans for __typename. It then rewinds and, for each type condition the typename satisfies,
 * reads the whole object again through UrlAdapter or ProfileIconUnavailableErrorAdapter. The
 * results go into separate nullable fields of ProfileIcon2, and toJson writes __typename followed
 * by whichever branches are set.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ProfileIconDataAdapter : Adapter<ProfileIcon2> {
  private val OBJECT_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIcon2 {
    var __typename_1: String? = null
    loop@ while(true) {
      when (reader.selectName(OBJECT_NAMES)) {
        0 -> __typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename ends parsing with IllegalStateException, since no branch could be
    // chosen.
    check(__typename_1 != null) { "__typename was not found" }
    // Each matching type condition re-reads the object from its start.
    reader.rewind()
    var onNGPPlayer_ProfileIcon: Url? = null
    if (possibleTypes("NGPPlayer_ProfileIcon").evaluate(customScalarAdapters.variables(), __typename_1)) {
      onNGPPlayer_ProfileIcon = UrlAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    // If the typename satisfies neither condition, both branch fields stay null and the result
    // carries only __typename.
    var onNGPPlayer_ProfileIconUnavailableError: ProfileIconUnavailableError? = null
    if (possibleTypes("NGPPlayer_ProfileIconUnavailableError").evaluate(customScalarAdapters.variables(), __typename_1)) {
      onNGPPlayer_ProfileIconUnavailableError = ProfileIconUnavailableErrorAdapter.fromJson(reader, customScalarAdapters)
    }
    return ProfileIcon2(
      __typename = __typename_1,
      onNGPPlayer_ProfileIcon = onNGPPlayer_ProfileIcon,
      onNGPPlayer_ProfileIconUnavailableError = onNGPPlayer_ProfileIconUnavailableError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIcon2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The sub-adapters write their fields straight into the current object, so a null branch
    // leaves nothing of itself in the output.
    if (value.onNGPPlayer_ProfileIcon != null) {
      UrlAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer_ProfileIcon)
    }
    if (value.onNGPPlayer_ProfileIconUnavailableError != null) {
      ProfileIconUnavailableErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer_ProfileIconUnavailableError)
    }
  }
}
