/*
 * Maps a JSON object with an ngpAchievements list to NgpAchievements, reading and writing each
 * element as a nested object through TypenameFragmentAdapter5. The list is required: if the key
 * never appears, the !! below throws NullPointerException.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpAchievements
import com.netflix.nfgsdk.internal.graphql.data.TypenameFragmentData

/** Adapter for [NgpAchievements]. */
object NgpAchievementsAdapter : Adapter<NgpAchievements> {
  private val FIELD_NAMES = listOf("ngpAchievements")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): NgpAchievements {
    var ngpAchievements: List<TypenameFragmentData>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) wraps the element adapter so that each element is read as its own buffered
        // object. list() then wraps that to read a JSON array into a list of non-null elements.
        0 -> ngpAchievements =
            TypenameFragmentAdapter5.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpAchievements(
      ngpAchievements = ngpAchievements!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpAchievements,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpAchievements,
  ) {
    writer.name("ngpAchievements")
    // The same wrapping is rebuilt for writing. Each element is wrapped in its own object, and the
    // whole list in an array.
    TypenameFragmentAdapter5.obj(true).list().toJson(writer,
        customScalarAdapters, value.ngpAchievements)
  }

  const val VERSION = 8
}
