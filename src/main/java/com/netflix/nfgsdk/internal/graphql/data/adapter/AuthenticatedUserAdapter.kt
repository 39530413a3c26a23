/*
 * Converts between a JSON object and AuthenticatedUser: fromJson scans the object's names for "id"
 * and builds the user from it, and toJson writes the "id" name and value without opening an object
 * itself, so the caller owns the braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AuthenticatedUser

/**
 * Reads the object's only selected field, the required "id".
 */
object AuthenticatedUserAdapter : Adapter<AuthenticatedUser> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticatedUser {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when the object held no "id", so a missing id fails the
    // read instead of giving a user without one.
    return AuthenticatedUser(id = id!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticatedUser) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
