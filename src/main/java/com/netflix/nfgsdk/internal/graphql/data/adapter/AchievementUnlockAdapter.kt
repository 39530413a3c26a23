/*
 * Converts between JSON and AchievementUnlockResult, whose only field is the ngpAchievement_unlock
 * list. fromJson scans the object for that name and passes the array to
 * AchievementUnlockResultAdapter, one element at a time. toJson writes the same name and list
 * back. Both directions use the same obj(true).list() chain, so a value read here is written out
 * in the same shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AchievementUnlockResult
import com.netflix.nfgsdk.internal.graphql.data.AchievementUnlockResult2

object AchievementUnlockAdapter : Adapter<AchievementUnlockResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementUnlockResult {
    var achievementUnlock : List<AchievementUnlockResult2>? = null
    while(true) {
      when (reader.selectName(SelectionSet)) {
        0 -> achievementUnlock =
            AchievementUnlockResultAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If ngpAchievement_unlock never appears, achievementUnlock stays null and !! throws, so the
    // field is required; an empty array gives an empty list.
    return AchievementUnlockResult(
  achievementUnlock = achievementUnlock!! 
)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementUnlockResult,
  ) {
    writer.name("ngpAchievement_unlock")
    AchievementUnlockResultAdapter.obj(true).list().toJson(writer,
        customScalarAdapters, value.achievementUnlock)
  }

  private val SelectionSet: List<String> = listOf(
    "ngpAchievement_unlock",
  )
}
