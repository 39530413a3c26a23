/*
 * Title pairs a required __typename with a LocValue, and both directions share one JSON object
 * with ConsentOptionAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [Title]: reads __typename, then rewinds and reads the localized value of the same
 * object with ConsentOptionAdapter (the LocValue fragment).
 */
object TitleAdapter : Adapter<Title> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Title {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A null __typename throws IllegalStateException here; after the check, Kotlin smart-casts it
    // to a non-null String for Title.
    check(__typename != null) { "__typename was not found" }
    // Goes back to the object's start so ConsentOptionAdapter reads every field, not only those
    // after where the loop stopped.
    reader.rewind()
    val locValue = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
    return Title(
      __typename = __typename,
      locValue = locValue,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Title) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The localized value goes through writeValue into the object that already holds __typename.
    ConsentOptionAdapter.writeValue(writer, customScalarAdapters, value.locValue)
  }
}
