package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AchievementUnlockedMarkAsReadData
import com.netflix.nfgsdk.internal.graphql.data.NgpAchievementMarkAsRead
import kotlin.collections.listOf

/**
 * Graphql Adapter for [AchievementUnlockedMarkAsReadData]
 */
object AchievementUnlockedMarkAsReadAdapter : Adapter<AchievementUnlockedMarkAsReadData> {

    /**
     * Field names for the [AchievementUnlockedMarkAsReadData] query results.
     */
    private val FIELD_NAMES = listOf<String>("ngpAchievement_unlockedMarkAsRead")
    const val VERSION: Int = 8

    /**
     * Read the JSON input stream and write results out as a [AchievementUnlockedMarkAsReadData] instance
     *
     * @param reader GraphQl query data
     * @param customScalarAdapters Custom scalar adapters for the query
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlockedMarkAsReadData {
        // Stays null if the field is absent, which makes the !! below throw NullPointerException.
        // An empty list is accepted.
        var ngpAchievementUnlockedMarkAsRead: List<NgpAchievementMarkAsRead>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Neither the list nor its elements may be JSON null. obj(true) buffers each
                // result object so its adapter can rewind within it.
                0 -> ngpAchievementUnlockedMarkAsRead = AchievementMutationResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AchievementUnlockedMarkAsReadData(
            ngpAchievement_unlockedMarkAsRead = ngpAchievementUnlockedMarkAsRead!!)
    }

    /**
     * Read the object and write results out as a JSON format
     *
     * @param writer Writes back into the GraphQl JSON format
     * @param customScalarAdapters Custom scalar adapters for the query
     * @param value Object to be written to the writer stream
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementUnlockedMarkAsReadData) {
        writeUnlockedMarkAsRead(writer, customScalarAdapters, value)
    }

    /**
     * Write the given object fields to the given [JsonWriter] instance
     *
     * @param writer Writes back into the GraphQl JSON format
     * @param customScalarAdapters Custom scalar adapters for the query
     * @param value Object to be written to the writer stream
     */
    fun writeUnlockedMarkAsRead(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementUnlockedMarkAsReadData) {
        writer.name("ngpAchievement_unlockedMarkAsRead")
        // Uses the same adapter chain as fromJson, so reading and writing agree on nullability and
        // buffering. Only the field is written; the caller supplies the object braces.
        AchievementMutationResultAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
    }
}
