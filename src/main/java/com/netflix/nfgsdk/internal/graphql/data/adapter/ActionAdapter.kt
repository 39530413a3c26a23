/*
 * Converts an AccessDeniedError to and from the JSON object that holds its action and
 * localizedString fields. fromJson collects fields by name until selectName returns something
 * other than 0 or 1, then builds the error. toJson writes both fields back and leaves the
 * enclosing braces to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccessDeniedError
import com.netflix.nfgsdk.internal.graphql.data.LocalizedString1
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedAction

object ActionAdapter : Adapter<AccessDeniedError> {
  /**
   * The order matters because selectName returns an index into this list, and the when branches
   * below match on that index.
   */
  val FIELD_NAMES = listOf("action", "localizedString")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessDeniedError {
    var action: AccessDeniedAction? = null
    var localizedString: LocalizedString1? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A JSON null action fails here with a NullPointerException from the !!; it does not
        // become a null enum value.
        0 -> action = AccessDeniedAction.safeValueOf(reader.nextString()!!)
        1 -> localizedString = ValueWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An action is required, so if the field never appeared, action!! throws instead of building
    // an incomplete error.
    return AccessDeniedError(
        action = action!!,
        localizedString = localizedString
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessDeniedError) {
    writer.name("action")
    writer.value(value.action.rawValue)
    writer.name("localizedString")
    // A missing localizedString is written as JSON null, through the same nullable object chain
    // that is used for reading.
    ValueWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }
}
