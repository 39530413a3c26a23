/*
 * Reads and writes an achievement unlock result whose concrete kind is named by __typename.
 * Reading takes the type name first, then rewinds to the object start and runs each of three
 * fragment adapters only when the name matches that adapter's type, so at most one slot is filled
 * and the rest stay null. Writing emits the type name and then every non-null slot into an object
 * the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AchievementNameMessage
import com.netflix.nfgsdk.internal.graphql.data.AchievementUnlockResult2
import com.netflix.nfgsdk.internal.graphql.data.AchievementUnlockSuccess
import com.netflix.nfgsdk.internal.graphql.data.UnknownAchievementError

public object AchievementUnlockResultAdapter : Adapter<AchievementUnlockResult2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementUnlockResult2 {
    var __typename: String? = null
    // selectName yields 0 only for __typename, and any other result ends the loop; the rewinds
    // below let the fragments read whatever was passed over here.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No fragment can be chosen without a type name, so a missing one throws IllegalStateException
    // with this message.
    check(__typename != null) {
      "__typename was not found"
    }

    // Rewinding returns to the object start so the fragment adapter sees every field. Each later
    // rewind is needed because the previous step may have left the reader anywhere in the object.
    reader.rewind()
    // For example, __typename "NGPAchievement_ArchivedAchievementError" makes this test and the
    // next one false, so only archivedError gets a value.
    val unlockSuccess: AchievementUnlockSuccess? = if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(
        customScalarAdapters.variables(),
        __typename
    )) {
      AchievementAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val unknownError: UnknownAchievementError? = if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(
        customScalarAdapters.variables(),
        __typename
    )) {
      AchievementNotificationAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val archivedError: AchievementNameMessage? = if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(
        customScalarAdapters.variables(),
        __typename
    )) {
      AchievementNameMessageAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return AchievementUnlockResult2(
      __typename = __typename,
      unlockSuccess = unlockSuccess,
      unknownError = unknownError,
      archivedError = archivedError
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementUnlockResult2,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementUnlockResult2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Null slots are skipped, so only the matched fragment's fields follow __typename.
    if (value.unlockSuccess != null) {
      AchievementAdapter.writeValue(writer, customScalarAdapters,
          value.unlockSuccess)
    }
    if (value.unknownError != null) {
      AchievementNotificationAdapter.toJson(writer, customScalarAdapters,
          value.unknownError)
    }
    if (value.archivedError != null) {
      AchievementNameMessageAdapter.toJson(writer, customScalarAdapters,
          value.archivedError)
    }
  }
}
