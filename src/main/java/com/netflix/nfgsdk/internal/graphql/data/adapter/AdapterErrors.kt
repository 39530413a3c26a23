/*
 * Makes the exceptions used when a response reaches an input type. Every public function forwards
 * its five arguments unchanged to the private error(), so they all produce the same kind of
 * exception and differ only in name. The message is built from typeKind and the reader's current
 * path alone. parameterName, customScalarAdapters and customScalarAdaptersParamName are accepted
 * but play no part in the result. @JvmStatic lets Java call each function as a static method.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/**
 * The errors that input-type adapters throw when a response asks them to read an input type.
 * Each takes the reader and the scalar adapters with the names they were passed under, and the
 * message; the caller throws what it returns.
 */
object AdapterErrors {
  /**
   * This only builds the Throwable and does not throw it. Only the reader's path is used, and no
   * token is read here.
   */
  @JvmStatic
  fun createError(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  @JvmStatic
  fun createException(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  @JvmStatic
  fun fail(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  @JvmStatic
  fun illegalInputPosition(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  @JvmStatic
  fun inputInOutputPosition(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  /**
   * This gives the same result as every sibling, so picking one name over another changes only the
   * call site and never the message.
   */
  @JvmStatic
  fun inputOnly(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  @JvmStatic
  fun inputOnlyTypeError(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  @JvmStatic
  fun inputTypeInOutput(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  @JvmStatic
  fun inputTypeInOutputPosition(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  @JvmStatic
  fun newException(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  /**
   * The name implies nothing about the message either. Only typeKind and the reader's path reach
   * the text.
   */
  @JvmStatic
  fun outputNotSupported(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    error(reader, parameterName, customScalarAdapters, customScalarAdaptersParamName, typeKind)

  /**
   * The path elements are joined with dots, with array indices kept as numbers. For example,
   * typeKind "Input type" at path ["data", "items", 0] gives "Input type (at data.items.0)". An
   * empty path gives "Input type (at )".
   */
  private fun error(reader: JsonReader, parameterName: String, customScalarAdapters: CustomScalarAdapters, customScalarAdaptersParamName: String, typeKind: String): Throwable =
    IllegalStateException("$typeKind (at ${reader.getPath().joinToString(".")})")
}
