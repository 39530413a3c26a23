/*
 * Reads an OAuth2PKCEInit by first finding "__typename", then rewinding and handing the whole
 * object to AuthorizeUrlDataAdapter for codeChallenge, state and authorize_url. Writing mirrors
 * this: __typename first, then AuthorizeUrlDataAdapter.writeData adds its three fields to the same
 * object, so the JSON stays flat. The reader must support rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInit
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitOutcome

internal object TypenameAuthorizeAdapter: Adapter<OAuth2PKCEInit> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2PKCEInit {
    var _typename: String? = null

    done@ while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@done
      }
    }

    // Fails with an IllegalStateException when the object has no "__typename".
    check(_typename != null) {
      "__typename was not found"
    }

    // After the rewind, AuthorizeUrlDataAdapter reads the object from its first name; it skips
    // "__typename" because that name is not in its own list.
    reader.rewind()
    var onOAuth2PKCEInitOutcome: OAuth2PKCEInitOutcome? = null

    // No type test guards this call, so a missing codeChallenge makes the parse throw whatever the
    // type name is.
    onOAuth2PKCEInitOutcome = AuthorizeUrlDataAdapter.fromJson(reader, customScalarAdapters)

    return OAuth2PKCEInit(
      __typename = _typename!!,
      onOAuth2PKCEInitOutcome = onOAuth2PKCEInitOutcome!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuth2PKCEInit
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuth2PKCEInit
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // writeData emits bare name/value pairs, so the three outcome fields sit beside __typename in
    // the object the caller opened, matching the flat shape fromJson reads.
    AuthorizeUrlDataAdapter.writeData(writer, customScalarAdapters, value.onOAuth2PKCEInitOutcome)

  }

  const val VERSION = 8
}
