/*
 * Converts a JSON response object to and from AchievementNameMessage. fromJson collects the two
 * listed fields in whatever order they arrive, and toJson writes them back in a fixed order.
 * achievementName must be present, while message may be absent or null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AchievementNameMessage

object AchievementNameMessageAdapter : Adapter<AchievementNameMessage> {
    /**
     * The position in this list is what selectName returns, so in fromJson 0 means achievementName
     * and 1 means message; reordering the list changes which branch runs.
     */
    private val RESPONSE_NAMES = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementNameMessage {
        var _achievementName: String? = null
        var _message: String? = null
        // Any selectName result other than 0 or 1 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If achievementName never appeared, the !! throws NullPointerException; a missing message
        // simply stays null.
        return AchievementNameMessage(
          achievementName = _achievementName!!,
          message = _message
        )
    }

    /**
     * Only name/value pairs are written, so the caller must already have opened the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementNameMessage) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
