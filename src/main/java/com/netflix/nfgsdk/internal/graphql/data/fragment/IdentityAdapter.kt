/*
 * Reads and writes PublicUserData as JSON, with id required and publicIdentity an optional nested
 * object handled by PublicIdentityAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IdentityAdapter : Adapter<PublicUserData> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "publicIdentity"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublicUserData {
    var id: String? = null
    var publicIdentity: PublicIdentity? = null
    // Fields are matched by name, so they may arrive in either order; the loop ends when
    // selectName gives anything but 0 or 1.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> publicIdentity =
            PublicIdentityAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // A missing id fails here with NullPointerException; a missing publicIdentity stays null.
    return PublicUserData(
    id = id!!,
    publicIdentity = publicIdentity
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicUserData
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Both names are always written; a null publicIdentity is written as JSON null through
    // nullable().
    writer.name("publicIdentity")
    PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.publicIdentity)
  }
}
