/*
 * Converts the returning-account sign-up mode between JSON and
 * ModeFields.OnNGPSignupReturningAccountMode. fromJson reads title, description and continue from
 * the object the caller has opened, and writeValue writes the same three keys back into it. toJson
 * only forwards to writeValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads the returning-account mode's fields from the enclosing mode object; every field is
 * nullable.
 */
object ReturningAccountModeAdapter : Adapter<ModeFields.OnNGPSignupReturningAccountMode> {
  private val RESPONSE_NAMES: List<String> = listOf("title", "description", "continue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ModeFields.OnNGPSignupReturningAccountMode {
    var title: Title? = null
    var description: LocFormattedDescriptionA? = null
    var continueAction: LabelFragment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // title and description go through buffered obj(true) wrappers, because TitleAdapter
        // rewinds after reading __typename and needs a buffered reader; continue is streamed.
        0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> description = PayloadHolderAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> continueAction = LabelAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Absent keys leave their fields null. The JSON key continue fills the quoted continue
    // property, because continue is a Kotlin keyword.
    return ModeFields.OnNGPSignupReturningAccountMode(
      title = title,
      description = description,
      `continue` = continueAction
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModeFields.OnNGPSignupReturningAccountMode,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModeFields.OnNGPSignupReturningAccountMode,
  ) {
    // A null field is written as JSON null, so all three keys always appear in the output.
    writer.name("title")
    TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    PayloadHolderAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
    writer.name("continue")
    LabelAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.`continue`)
  }
}
