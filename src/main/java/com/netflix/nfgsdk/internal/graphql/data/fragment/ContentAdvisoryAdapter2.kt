/*
 * Converts a game's content advisory, and each of its reasons, between JSON and data classes.
 * ContentAdvisoryAdapter2 reads nine nullable fields by name and hands the reasons array to
 * ContentReasonAdapter, which reads a text and a level from each element. Both toJson methods
 * write every name in list order, whatever its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes a game's [ContentAdvisory2]: its rating, board, maturity and reasons.
 */
object ContentAdvisoryAdapter2 : Adapter<ContentAdvisory2> {
  /**
   * Each name's position is the index that selectName returns and the case in fromJson's when, so
   * the list, the cases and the names written by toJson must stay in step.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "certificationValue",
    "certificationRatingId",
    "boardId",
    "boardName",
    "i18nRating",
    "maturityLevel",
    "reasons",
    "maturityDescription",
    "shortDescription"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentAdvisory2 {
    var certificationValue: String? = null
    var certificationRatingId: Int? = null
    var boardId: Int? = null
    var boardName: String? = null
    var i18nRating: String? = null
    var maturityLevel: Int? = null
    var reasons: List<ContentReason?>? = null
    var maturityDescription: String? = null
    var shortDescription: String? = null
    // Fields may come in any order; each is stored when its name is met, and a repeated name keeps
    // its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> certificationValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> certificationRatingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> boardId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> i18nRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> maturityLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The adapter chain reads from the outside in: the outer nullable() allows "reasons":
        // null, list() walks the array, the inner nullable() allows null elements, and obj() opens
        // each element for ContentReasonAdapter. For example [{"text":"Violence","level":2}, null]
        // gives a list of ContentReason("Violence", 2) and null.
        6 -> reasons = ContentReasonAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        7 -> maturityDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are passed by position, so they must follow ContentAdvisory2's parameter order;
    // several share a type, so a swap would still compile and put values in the wrong fields.
    return ContentAdvisory2(
      certificationValue, certificationRatingId, boardId, boardName, i18nRating,
      maturityLevel, reasons, maturityDescription, shortDescription
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentAdvisory2) {
    writer.name("certificationValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.certificationValue)
    writer.name("certificationRatingId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.certificationRatingId)
    writer.name("boardId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.boardId)
    writer.name("boardName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
    writer.name("i18nRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nRating)
    writer.name("maturityLevel")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maturityLevel)
    writer.name("reasons")
    // The same chain writes the list, producing null for a null list and null for each null
    // element.
    ContentReasonAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.reasons)
    writer.name("maturityDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.maturityDescription)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
  }
}

/** Reads and writes one [ContentReason]. */
object ContentReasonAdapter : Adapter<ContentReason> {
  private val RESPONSE_NAMES: List<String> = listOf("text", "level")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentReason {
    var text: String? = null
    var level: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are nullable, so an empty object {} reads as ContentReason(null, null).
    return ContentReason(text, level)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentReason) {
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("level")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
  }
}
