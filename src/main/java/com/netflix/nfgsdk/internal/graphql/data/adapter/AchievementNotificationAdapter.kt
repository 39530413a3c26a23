/*
 * Maps a JSON object with achievementName and message fields to UnknownAchievementError and back,
 * using the same field list and reading rules as the other achievement adapter. fromJson fills two
 * locals while scanning and builds the result once the scan ends.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UnknownAchievementError

object AchievementNotificationAdapter : Adapter<UnknownAchievementError> {
    /**
     * Index 0 selects achievementName and index 1 selects message in fromJson, so the list order
     * is part of the parsing logic.
     */
    private val RESPONSE_NAMES = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnknownAchievementError {
        var _achievementName: String? = null
        var _message: String? = null
        // Fields may arrive in any order; the loop breaks on the first selectName result that is
        // not 0 or 1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response lacking achievementName fails here with NullPointerException; message is left
        // null when absent.
        return UnknownAchievementError(
          achievementName = _achievementName!!,
          message = _message
        )
    }

    /**
     * No beginObject or endObject is written here; the enclosing object comes from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnknownAchievementError) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
