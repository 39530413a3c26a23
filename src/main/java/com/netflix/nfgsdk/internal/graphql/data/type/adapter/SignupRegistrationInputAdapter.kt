/*
 * Writes NGPSignupRegistrationInputFields as up to three fields of an object that the caller
 * opens, and rejects reading with the inputInOutputPosition error. email, password and consents
 * are each written only when their Optional is Present. An Absent field is left out, while
 * Present(null) gives an explicit JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

public object SignupRegistrationInputAdapter : Adapter<NGPSignupRegistrationInputFields> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPSignupRegistrationInputFields =
      throw AdapterErrors.inputInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSignupRegistrationInputFields,
  ) {
    if (`value`.email is Optional.Present) {
      writer.name("email")
      // getOrNull() yields the content of the Present, which may itself be null, and
      // NullableStringAdapter writes either the string or null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.email.getOrNull())
    }

    if (`value`.password is Optional.Present) {
      writer.name("password")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.password.getOrNull())
    }

    if (`value`.consents is Optional.Present) {
      writer.name("consents")
      // For consents, nullable() writes null for a null list, list() opens an array, and obj()
      // puts braces around each entry written by ConsentInputAdapter. An empty list gives [].
      ConsentInputAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
          `value`.consents.getOrNull())
    }
  }
}
