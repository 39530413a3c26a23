/*
 * Decodes an SSO login result into SsoLogin, whose content depends on the JSON object's
 * __typename. fromJson reads the type name, then handles each of two fragments in turn: it rewinds
 * and, if the type matches, lets AccountAdapter2 or CauseAdapter read the object again. toJson
 * writes the type name and then the fields of whichever fragment is set, all into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AccountData3
import com.netflix.nfgsdk.internal.graphql.data.SsoLoginFailure
import com.netflix.nfgsdk.internal.graphql.data.SsoLogin

object SsoLoginResultAdapter : Adapter<SsoLogin> {
  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLogin {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without __typename neither fragment can be chosen, so decoding stops with an
    // IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    // The object is read again from its start for each matching fragment
    reader.rewind()
    var loginSuccess: AccountData3? = null
    if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
      loginSuccess = AccountAdapter2.fromJson(reader, customScalarAdapters)
    }

    // A second rewind is needed because the success branch may already have consumed the object.
    reader.rewind()
    var loginFailure: SsoLoginFailure? = null
    // For example, "NGPSSOLoginFailure" leaves loginSuccess null and fills loginFailure. Each
    // check names one distinct type, so at most one fragment is set.
    if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), __typename)) {
      loginFailure = CauseAdapter.fromJson(reader, customScalarAdapters)
    }

    return SsoLogin(
        __typename = __typename!!,
        loginSuccess = loginSuccess,
        loginFailure = loginFailure
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoLogin) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.loginSuccess != null) {
      AccountAdapter2.toJson(writer, customScalarAdapters, value.loginSuccess)
    }
    if (value.loginFailure != null) {
      CauseAdapter.toJson(writer, customScalarAdapters, value.loginFailure)
    }
  }
}
