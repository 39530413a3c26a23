/*
 * Maps an unlocked achievement's unlockedAt and markedReadAt between JSON and
 * OnUnlockedAchievement. Both are kept as untyped values read through Apollo's Any adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UnlockedAtAdapter : Adapter<OnUnlockedAchievement> {
  private val unlockSelection: List<String> = listOf("unlockedAt", "markedReadAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUnlockedAchievement
      {
    var unlockedAt: Any? = null
    var markedReadAt: Any? = null
    while(true) {
      when (reader.selectName(unlockSelection)) {
        // unlockedAt uses AnyAdapter and markedReadAt uses NullableAnyAdapter, so only
        // markedReadAt is meant to hold null.
        0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // unlockedAt!! throws if the key never appeared, while a missing markedReadAt simply stays
    // null.
    return OnUnlockedAchievement(

    	unlockedAt = unlockedAt!!,
    	markedReadAt = markedReadAt
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUnlockedAchievement) {
    writer.name("unlockedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    // markedReadAt is written even when null, as an explicit JSON null.
    writer.name("markedReadAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
  }
}
