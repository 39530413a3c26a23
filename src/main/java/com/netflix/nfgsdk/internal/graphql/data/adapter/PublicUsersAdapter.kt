/*
 * Reads and writes an object holding ngpPublicUsers, an optional JSON array whose elements
 * PublicUserResultAdapter decodes one by one as nested objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUser
import com.netflix.nfgsdk.internal.graphql.data.PublicUsersData

internal object PublicUsersAdapter : Adapter<PublicUsersData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : PublicUsersData {
    var _ngpPublicUsers: List<NgpPublicUser>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The wrappers apply from the outside in: nullable() lets the array itself be null, list()
        // walks its elements, and obj(true) reads each element as an object. Only the list is
        // nullable, so a null element is not accepted.
        0 -> _ngpPublicUsers = PublicUserResultAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PublicUsersData(
      ngpPublicUsers = _ngpPublicUsers
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUsersData) {
    writer.name("ngpPublicUsers")
    // A null list is written as JSON null, and an empty list as an empty array.
    PublicUserResultAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
        value.ngpPublicUsers)
  }

  private val RESPONSE_NAMES = listOf("ngpPublicUsers")
}
