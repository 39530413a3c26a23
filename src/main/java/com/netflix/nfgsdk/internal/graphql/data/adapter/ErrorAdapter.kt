/*
 * Reads and writes a LoginFailure GraphQL object with three fields: cause, message and __typename.
 * fromJson fills one local per field whenever selectName returns that field's index in
 * RESPONSE_NAMES, and builds the result once the loop breaks; toJson writes the same three names
 * in list order. cause and __typename are required, while message may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ErrorMessage
import com.netflix.nfgsdk.internal.graphql.data.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.type.CauseType2

object ErrorAdapter : Adapter<LoginFailure> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailure {
    var cause: CauseType2? = null
    var message: ErrorMessage? = null
    var __typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The enum is built from the raw JSON string; a JSON null here makes nextString()!! throw.
        0 -> cause = CauseType2.safeValueOf(reader.nextString()!!)
        1 -> message = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing cause or __typename throws NullPointerException through !!, while a missing
    // message simply stays null.
    return LoginFailure(
      cause = cause!!,
      message = message,
      __typename = __typename!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoginFailure
  ) {
    writer.name("cause")
    // The enum is written as its rawValue string, the same form fromJson turns back into a
    // CauseType2.
    writer.value(value.cause.rawValue)

    writer.name("message")
    ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.message)

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "cause",
    "message",
    "__typename"
  )
}
