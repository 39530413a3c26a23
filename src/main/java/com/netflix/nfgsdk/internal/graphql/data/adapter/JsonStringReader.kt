package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/**
 * Reads the next JSON value as a string, the raw value of an enum or a string scalar.
 * The names are those the reader and the scalar adapters were passed under.
 */
object JsonStringReader {
  @JvmStatic
  fun readString(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String): String =
    reader.nextString()!!

  @JvmStatic
  fun read(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String): String =
    readString(reader, readerName, customScalarAdapters, adaptersName)
}
