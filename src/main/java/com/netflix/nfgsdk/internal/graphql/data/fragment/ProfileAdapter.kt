/*
 * Converts PlayerFieldsData to and from JSON with the keys id, publicIdentity and profileIcon.
 * fromJson collects each key's value by its index in FIELD_NAMES and then builds the value. toJson
 * writes the three keys back in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProfileAdapter : Adapter<PlayerFieldsData> {
  /**
   * The JSON key "id" is the only required field.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerFieldsData {
    var id: String? = null
    var publicIdentity: PublicIdentity2? = null
    var profileIcon: ProfileIcon2? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // StringAdapter is the non-null string adapter, unlike the nullable wrappers used for the
        // two objects.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> publicIdentity =
          HandleAdapter2.obj().nullable()
              .fromJson(reader, customScalarAdapters)
        2 -> profileIcon =
          ProfileIconDataAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerFieldsData(
      id = id!!,
      publicIdentity = publicIdentity,
      profileIcon = profileIcon
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerFieldsData,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("publicIdentity")
    HandleAdapter2.obj().nullable().toJson(writer,
        customScalarAdapters, value.publicIdentity)

    writer.name("profileIcon")
    ProfileIconDataAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.profileIcon)
  }

  /**
   * Position 0 is "id".
   */
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "publicIdentity",
    "profileIcon"
  )
}
