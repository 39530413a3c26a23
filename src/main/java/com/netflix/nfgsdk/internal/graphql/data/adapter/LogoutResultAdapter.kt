package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Logout
import com.netflix.nfgsdk.internal.graphql.data.LogoutFailure
import com.netflix.nfgsdk.internal.graphql.data.LogoutSuccess

/**
 * Adapter for the logout result; reads the success or failure fields
 * depending on `__typename`.
 */
internal object LogoutResultAdapter : Adapter<Logout> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Logout {
    var _typename: String? = null
    var _logoutSuccess: LogoutSuccess? = null
    var _logoutFailure: LogoutFailure? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name neither branch can be chosen, so the read fails with
    // IllegalStateException.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each type check rewinds first, because an earlier read has moved the reader past the
    // object's fields.
    reader.rewind()
    if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.variables(), _typename)) {
      _logoutSuccess = TypenameMessageAdapter.fromJson(reader, customScalarAdapters)
    }

    // Rewinding again lets the failure adapter read the same fields from the start, whether or not
    // the success branch ran.
    reader.rewind()
    if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.variables(), _typename)) {
      _logoutFailure = TypenameReasonAdapter.fromJson(reader, customScalarAdapters)
    }

    // A type name matching neither type yields a Logout with both parts null.
    return Logout(
      typename = _typename,
      logoutSuccess = _logoutSuccess,
      logoutFailure = _logoutFailure,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Logout,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Only the non-null parts are written, as fields of the same object after __typename.
    if (value.logoutSuccess != null) {
      TypenameMessageAdapter.toJson(writer, customScalarAdapters, value.logoutSuccess)
    }
    if (value.logoutFailure != null) {
      TypenameReasonAdapter.toJson(writer, customScalarAdapters, value.logoutFailure)
    }
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "__typename",
  )

  public const val VERSION: Int = 8
}
