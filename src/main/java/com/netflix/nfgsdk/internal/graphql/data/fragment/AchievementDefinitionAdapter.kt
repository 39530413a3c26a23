/*
 * Converts AchievementDefinitionFragment to and from GraphQL JSON field by field, using Apollo's
 * built-in scalar adapters. fromJson collects the seven fields into nullable locals while the
 * reader walks the current object, then builds the fragment. toJson writes the same seven names in
 * a fixed order. Neither method opens or closes the object, so the caller must already be
 * positioned inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AchievementDefinitionAdapter : Adapter<AchievementDefinitionFragment> {
  /**
   * Order matters: selectName returns a position in this list, and the when branches in fromJson
   * are keyed to those positions, so inserting or reordering a key shifts the meaning of every
   * branch after it.
   */
  private val RESPONSE_KEYS = listOf("title", "lockedDescription", "lockedIconUrl",
      "unlockedDescription", "unlockedIconUrl", "createdAt", "lockedSortOrder")

  /**
   * Keys may arrive in any order, and a key seen twice keeps its last value. Any selectName result
   * outside 0..6 ends the loop. title, lockedDescription and unlockedDescription are forced with
   * !!, so a response missing any of them throws NullPointerException, while the four nullable
   * fields simply stay null when absent.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDefinitionFragment {
    var _title: String? = null
    var _lockedDescription: String? = null
    var _lockedIconUrl: Any? = null
    var _unlockedDescription: String? = null
    var _unlockedIconUrl: Any? = null
    var _createdAt: Any? = null
    var _lockedSortOrder: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        // Icon URLs and createdAt are read as untyped values, so the fragment holds whatever JSON
        // value the reader produced rather than a parsed URL or timestamp.
        2 -> _lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> _unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> _createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        6 -> _lockedSortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AchievementDefinitionFragment(
      title = _title!!,
      lockedDescription = _lockedDescription!!,
      lockedIconUrl = _lockedIconUrl,
      unlockedDescription = _unlockedDescription!!,
      unlockedIconUrl = _unlockedIconUrl,
      createdAt = _createdAt,
      lockedSortOrder = _lockedSortOrder
    )
  }

  /**
   * All seven names are written even when a nullable value is null, so the output carries explicit
   * nulls instead of omitted keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDefinitionFragment) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("lockedDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)
    writer.name("lockedIconUrl")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)
    writer.name("unlockedDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)
    writer.name("unlockedIconUrl")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
    writer.name("createdAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("lockedSortOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.lockedSortOrder)
  }
}
