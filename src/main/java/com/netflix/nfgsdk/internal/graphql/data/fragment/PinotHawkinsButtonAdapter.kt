/*
 * Maps a button object to GameMenuFragmentData, where __typename and onPress are required and
 * displayString is optional. The nested onPress object goes to TypedEntityAdapter through
 * obj(true), which buffers it so that adapter can rewind within it. toJson delegates to
 * writePinotHawkinsButton, which writes the three keys in RESPONSE_NAMES order into an object the
 * caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads the PinotHawkinsButton fragment fields from the button object. onPress is buffered so
 * TypedEntityAdapter can rewind within it.
 */
object PinotHawkinsButtonAdapter : Adapter<GameMenuFragmentData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "displayString", "onPress")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameMenuFragmentData {
    var typename: String? = null
    var displayString: String? = null
    var onPress: OnPress? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // There is no nullable() wrapper here, so this branch expects an object. Only a missing
        // onPress key reaches the !! check below as null.
        2 -> onPress = TypedEntityAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both !! checks run after the whole object has been read. A missing __typename or onPress key
    // throws NullPointerException, while a missing displayString just stays null.
    return GameMenuFragmentData(
      __typename = typename!!,
      displayString = displayString,
      onPress = onPress!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameMenuFragmentData) {
    writePinotHawkinsButton(writer, customScalarAdapters, value)
  }

  fun writePinotHawkinsButton(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameMenuFragmentData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
    writer.name("onPress")
    TypedEntityAdapter.obj(true).toJson(writer, customScalarAdapters, value.onPress)
  }
}
