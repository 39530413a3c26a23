/*
 * Converts PublicUser, a required id string and an optional publicIdentity object, to and from
 * JSON. publicIdentity is delegated to HandleAdapter through obj() without buffering, and
 * nullable() lets a JSON null through as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.PublicUser

public object PlayerIdentityAdapter : Adapter<PublicUser> {
  public const val adapterVersion: Int = 8

  private val selectionNames: List<String> = listOf("id", "publicIdentity")


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser {
    var id: String? = null
    var publicIdentity: PublicIdentity? = null
    while(true) {
      when (reader.selectName(selectionNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> publicIdentity =
            HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is required: a missing id throws a NullPointerException through !!, while a missing
    // publicIdentity stays null.
    return PublicUser(
      id = id!!,
      publicIdentity = publicIdentity
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicUser,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("publicIdentity")
    // toJson writes both names every time, emitting null for an absent publicIdentity.
    HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.publicIdentity)
  }
}
