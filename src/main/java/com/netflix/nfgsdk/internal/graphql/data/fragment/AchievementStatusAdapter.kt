/*
 * Converts an achievement status object between JSON and AchievementStatus2. Reading takes two
 * passes: it first scans the object for __typename, then rewinds and lets UnlockedAtAdapter or
 * IsHiddenAdapter read the same object again when the type matches that branch. Writing emits
 * __typename and then the fields of whichever branch object is present, all into one JSON object
 * that the caller opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AchievementStatusAdapter : Adapter<AchievementStatus2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus2 {
    var __typename: String? = null
    var typename: OnUnlockedAchievement? = null
    var typename_1: OnLockedAchievement? = null
    while (true) {
      // Only __typename is selected, so any other result from selectName, including the end of the
      // object, ends the scan.
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }
    // The rewind is needed because the scan consumed the object; without it the branch adapter
    // would start past the fields it needs.
    reader.rewind()
    // For example, a __typename of "NGPAchievement_Locked" fails this test, which leaves
    // onUnlockedAchievement null, and passes the next one.
    if (possibleTypes("NGPAchievement_Unlocked").evaluate(customScalarAdapters.variables(), __typename)) {
      typename = UnlockedAtAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes("NGPAchievement_Locked").evaluate(customScalarAdapters.variables(), __typename)) {
      typename_1 = IsHiddenAdapter.fromJson(reader, customScalarAdapters)
    }
    return AchievementStatus2(
      __typename = __typename,
      onUnlockedAchievement = typename,
      onLockedAchievement = typename_1
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementStatus2) {
    writeAchievementStatus(writer, customScalarAdapters, value, )
  }

  fun writeAchievementStatus(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementStatus2,
  ) {
    
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    
    val onUnlockedAchievement = value.onUnlockedAchievement
    if (onUnlockedAchievement != null) {
      UnlockedAtAdapter.toJson(writer, customScalarAdapters, onUnlockedAchievement)
    }

    
    
    val onLockedAchievement = value.onLockedAchievement
    if (onLockedAchievement != null) {
      IsHiddenAdapter.toJson(writer, customScalarAdapters, onLockedAchievement)
    }

    
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "__typename"
  )

  const val VERSION: Int = 8
}
