/*
 * Converts ModeFields.OnNGPSignupAccountConfirmMode to and from a JSON object of nine optional
 * fields. fromJson matches each field name against NAMES and hands the value to an adapter for
 * that field. toJson writes the same nine names in the same order, using the same adapter chains.
 * Every field is nullable, so a missing field just stays null rather than causing a failure.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.adapter.DescriptionAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object SignupAccountConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupAccountConfirmMode> {
  /**
   * Each position in this list is the index that selectName returns, so the branches in fromJson
   * must stay in the same order as this list.
   */
  private val NAMES: List<String>  = listOf(
    "title",
    "description",
    "disclaimer",
    "primaryConsent",
    "consents",
    "termsOfUseURL",
    "privacyStatementURL",
    "footerLines",
    "accept"
  ) 

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode {
    var title: Title? = null
    var description: LocFormattedDescriptionA? = null
    var disclaimer: Disclaimer? = null
    var primaryConsent: PrimaryConsent? = null
    var consents: List<Consent>? = null
    var termsOfUseURL: String? = null
    var privacyStatementURL: String? = null
    var footerLines: List<FooterLine>? = null
    var accept: LabelFragment? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        // obj(true) reads the nested object in buffered mode, and every nested object here uses it
        // except accept. nullable() maps a JSON null to null.
        0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> description = PayloadHolderAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> disclaimer = TypedFragmentAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
        3 -> primaryConsent = PrimaryConsentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // The adapters apply from the inside out. TypedEntityAdapter2 reads each array element as
        // a buffered object, list() reads the array itself, and nullable() allows the whole array
        // to be null.
        4 -> consents = TypedEntityAdapter2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        5 -> termsOfUseURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> footerLines = TypenameEntityAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        // accept is read with plain obj(), without buffering, unlike the other nested objects in
        // this adapter.
        8 -> accept = LabelAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required, so an empty JSON object yields an instance with all nine properties
    // null.
    return ModeFields.OnNGPSignupAccountConfirmMode(
        title = title,
    description = description,
    disclaimer = disclaimer,
    primaryConsent = primaryConsent,
    consents = consents,
    termsOfUseURL = termsOfUseURL,
    privacyStatementURL = privacyStatementURL,
    footerLines = footerLines,
    accept = accept
    )
  }

  /**
   * Every name is written unconditionally, so null properties appear as explicit JSON nulls. Each
   * adapter chain matches the one used for the same field in fromJson.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupAccountConfirmMode) {
    writer.name("title")
    TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    PayloadHolderAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
    writer.name("disclaimer")
    TypedFragmentAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.disclaimer)
    writer.name("primaryConsent")
    PrimaryConsentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.primaryConsent)
    writer.name("consents")
    TypedEntityAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.consents)
    writer.name("termsOfUseURL")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsOfUseURL)
    writer.name("privacyStatementURL")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
    writer.name("footerLines")
    TypenameEntityAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.footerLines)
    writer.name("accept")
    LabelAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.accept)
  }
}
