/*
 * Maps the sign-up form object to and from SignupRegistrationMode across eight fields: plain
 * strings, nested objects and two lists. Each nested type goes to its own adapter, wrapped with
 * obj() for object form, list() for arrays and nullable() so JSON null becomes Kotlin null.
 * fromJson fills one local per field while selectName reports known names, then builds the result.
 * writeValue emits all eight keys in RESPONSE_NAMES order and writes null for absent values.
 * Reading and writing must stay symmetric, so a field added on one side needs a matching adapter
 * chain on the other.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SignUpFormAdapter : Adapter<SignupRegistrationMode> {
  /**
   * The index selectName returns is the position in this list, and the when branches below depend
   * on it. Reordering or inserting a name shifts every later branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "description",
      "email",
      "password",
      "consents",
      "submit",
      "privacyStatementURL",
      "footerLines"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupRegistrationMode {
    // Every local starts null, so any key missing from the input yields a null property rather
    // than an error.
    var title: Title? = null
    var description: TypenameAndPayload? = null
    var email: Email? = null
    var password: Password? = null
    var consents: List<Consent>? = null
    var submit: LabelFragment? = null
    var privacyStatementURL: String? = null
    var footerLines: List<FooterLine>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title =
            TitleAdapter.obj(true).nullable()
                .fromJson(reader, customScalarAdapters)

        1 -> description =
            TypenameAndPayloadAdapter.obj(true).nullable()
                .fromJson(reader, customScalarAdapters)

        2 -> email =
            TypedNodeAdapter.obj(true).nullable()
                .fromJson(reader, customScalarAdapters)

        3 -> password =
            PasswordAdapter.obj(true).nullable()
                .fromJson(reader, customScalarAdapters)

        // Elements are decoded as non-null Consent objects; only the list as a whole may be null.
        4 -> consents =
            TypedEntityAdapter2.obj(true).list().nullable()
                .fromJson(reader, customScalarAdapters)

        // Unlike the other nested objects, submit is read with obj() at its default, unbuffered
        // setting, and writeValue uses the same form.
        5 -> submit =
            LabelAdapter4.obj().nullable()
                .fromJson(reader, customScalarAdapters)

        6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> footerLines =
            TypenameEntityAdapter.obj(true).list().nullable()
                .fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // No field is required here: every value goes to the constructor as read, including null.
    return SignupRegistrationMode(
        title = title,
        description = description,
        email = email,
        password = password,
        consents = consents,
        submit = submit,
        privacyStatementURL = privacyStatementURL,
        footerLines = footerLines
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupRegistrationMode,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupRegistrationMode,
  ) {
    writer.name("title")
    TitleAdapter.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    TypenameAndPayloadAdapter.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.description)
    writer.name("email")
    TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.email)
    writer.name("password")
    PasswordAdapter.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.password)
    writer.name("consents")
    TypedEntityAdapter2.obj(true).list().nullable()
        .toJson(writer, customScalarAdapters, value.consents)
    writer.name("submit")
    LabelAdapter4.obj().nullable().toJson(writer, customScalarAdapters,
        value.submit)
    writer.name("privacyStatementURL")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
    writer.name("footerLines")
    TypenameEntityAdapter.obj(true).list().nullable().toJson(writer,
        customScalarAdapters, value.footerLines)
  }
}
