/*
 * Decodes the result of marking an achievement as read. It first finds __typename, then rewinds
 * and lets each fragment adapter whose type condition matches reread the same object. Only the
 * matching fragment fields are filled and the rest stay null. writeValue reverses this by emitting
 * __typename and then the fields of each non-null fragment into the object the caller opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpAchievementMarkAsRead

object AchievementMutationResultAdapter : Adapter<NgpAchievementMarkAsRead> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAchievementMarkAsRead {
    var _typename: String? = null
    // Only __typename is listed, so the loop stops at the first other name, and a typename that
    // never appeared is rejected just below.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      _typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // rewind returns the reader to the start of the object, so the fragment adapter sees every
    // field, including ones passed over while looking for __typename. Each branch needs its own
    // rewind because the previous adapter consumed the object.
    reader.rewind()
    val markAsReadSuccess = if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.variables(), _typename)) {
      AchievementAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val unknownAchievementError = if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), _typename)) {
      AchievementMessageAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    // Example: a typename of NGPAchievement_AchievementLockedError leaves markAsReadSuccess and
    // unknownAchievementError null and fills only achievementLockedError.
    val achievementLockedError = if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.variables(), _typename)) {
      AchievementErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return NgpAchievementMarkAsRead(
      typename = _typename,
      markAsReadSuccess = markAsReadSuccess,
      unknownAchievementError = unknownAchievementError,
      achievementLockedError = achievementLockedError
    )
  }

  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAchievementMarkAsRead) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpAchievementMarkAsRead,
  ) {
    // Fragment fields are written without an object of their own, so they merge with __typename
    // into the single enclosing object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    if (value.markAsReadSuccess != null) {
      AchievementAdapter2.toJson(writer, customScalarAdapters, value.markAsReadSuccess)
    }
    if (value.unknownAchievementError != null) {
      AchievementMessageAdapter.writeAchievementMessage(writer,
          customScalarAdapters, value.unknownAchievementError)
    }
    if (value.achievementLockedError != null) {
      AchievementErrorAdapter.writeValue(writer, customScalarAdapters, value.achievementLockedError)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
