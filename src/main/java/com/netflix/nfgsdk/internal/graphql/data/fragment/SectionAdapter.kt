/*
 * Parses and writes a section object whose shape depends on its __typename. fromJson reads seven
 * common fields in one pass, then for each of five section kinds rewinds the reader and, only if
 * the typename matches that kind, parses the object again with the kind's adapter; the rest stay
 * null. toJson writes the common fields and then lets each non-null kind's adapter append its
 * fields to the same object. Because each check names a single distinct type, at most one kind is
 * filled.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

internal object SectionAdapter : Adapter<PinotSectionData> {
  /**
   * Index positions in this list are the numbers matched in the when below, so reordering names
   * requires renumbering the branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "sectionId", "version",
      "loggingData", "displayString", "sectionTreatment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotSectionData {
    var __typename: String? = null
    var id: String? = null
    var sectionId: String? = null
    var version: String? = null
    var loggingData: LoggingData2? = null
    var displayString: String? = null
    var sectionTreatment: SectionTreatment? = null
    // Unknown names are skipped by selectName; -1 at the end of the object ends the loop, leaving
    // absent fields null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> loggingData = TrackFeatureAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        5 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the sectionTreatment object so that its adapter may rewind within it.
        6 -> sectionTreatment = SectionTreatmentAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException when __typename is missing, since the type checks below need
    // it.
    check(__typename != null) { "__typename was not found" }
    reader.rewind()
    // Worked case: for __typename "PinotCarouselSection" only the carousel check below succeeds,
    // so EntitiesContainerAdapter runs and the other four fields are null.
    val pinotZeroItemsSection = if (possibleTypes("PinotZeroItemsSection").evaluate(
            customScalarAdapters.variables(), __typename)) {
      ZeroItemsSectionAdapter.fromJson(reader,
          customScalarAdapters)
    } else null

    // Each check rewinds first, even if the previous adapter did not run, so every kind starts
    // from the object's first field.
    reader.rewind()
    val pinotSingleItemSection = if (possibleTypes("PinotSingleItemSection").evaluate(
            customScalarAdapters.variables(), __typename)) {
      EntityAdapter3.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val pinotCarouselSection = if (possibleTypes("PinotCarouselSection").evaluate(
            customScalarAdapters.variables(), __typename)) {
      EntitiesContainerAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val pinotGallerySection = if (possibleTypes("PinotGallerySection").evaluate(
            customScalarAdapters.variables(), __typename)) {
      GallerySectionAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val pinotListSection = if (possibleTypes("PinotListSection").evaluate(
            customScalarAdapters.variables(), __typename)) {
      EntitiesAdapter.fromJson(reader, customScalarAdapters)
    } else null

    // id!! and sectionId!! throw when those fields were absent; version, loggingData,
    // displayString and sectionTreatment may be null.
    return PinotSectionData(
      __typename,
      id!!,
      sectionId!!,
      version,
      loggingData,
      displayString,
      sectionTreatment,
      pinotZeroItemsSection,
      pinotSingleItemSection,
      pinotCarouselSection,
      pinotGallerySection,
      pinotListSection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PinotSectionData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("sectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
    writer.name("version")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("loggingData")
    TrackFeatureAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
    writer.name("sectionTreatment")
    SectionTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.sectionTreatment)
    // A kind's fields are written only when its value is present, so a round trip writes just the
    // matching kind's fields after the common ones.
    val pinotZeroItemsSectionData = value.pinotZeroItemsSection
    if (pinotZeroItemsSectionData != null) {
      ZeroItemsSectionAdapter.toJson(writer,
          customScalarAdapters, pinotZeroItemsSectionData)
    }
    val pinotSingleItemSectionData = value.pinotSingleItemSection
    if (pinotSingleItemSectionData != null) {
      EntityAdapter3.toJson(writer, customScalarAdapters,
          pinotSingleItemSectionData)
    }
    val entitiesContainerData = value.pinotCarouselSection
    if (entitiesContainerData != null) {
      EntitiesContainerAdapter.toJson(writer,
          customScalarAdapters, entitiesContainerData)
    }
    val gallerySectionData = value.pinotGallerySection
    if (gallerySectionData != null) {
      GallerySectionAdapter.toJson(writer, customScalarAdapters,
          gallerySectionData)
    }
    val listSectionData = value.pinotListSection
    if (listSectionData != null) {
      EntitiesAdapter.toJson(writer, customScalarAdapters, listSectionData)
    }
  }
}
