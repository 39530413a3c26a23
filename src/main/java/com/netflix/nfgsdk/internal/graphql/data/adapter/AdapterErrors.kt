package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/**
 * The errors that input-type adapters throw when a response asks them to read an input type.
 * Each takes the reader and the scalar adapters with the names they were passed under, and the
 * message; the caller throws what it returns.
 */
object AdapterErrors {
  @JvmStatic
  fun createError(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun createException(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun fail(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun illegalInputPosition(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun inputInOutputPosition(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun inputOnly(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun inputOnlyTypeError(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun inputTypeInOutput(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun inputTypeInOutputPosition(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun newException(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  @JvmStatic
  fun outputNotSupported(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    error(reader, readerName, customScalarAdapters, adaptersName, message)

  private fun error(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String, message: String): Throwable =
    IllegalStateException("$message (at ${reader.getPath().joinToString(".")})")
}
