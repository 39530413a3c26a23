/*
 * Converts a Definition to and from JSON in two layers. fromJson first scans the object for
 * __typename, then rewinds and hands the same object to AchievementDefinitionAdapter for the
 * remaining fields. toJson and writeDefinition write __typename, then let that adapter append its
 * fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DefinitionAdapter : Adapter<Definition> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Definition {
        var typename: String? = null

        // The loop ends as soon as selectName returns anything other than 0; if __typename appears
        // twice, the later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException with this message before any fragment
        // field is decoded.
        checkNotNull(typename) { "__typename was not found" }

        // The scan above has already consumed fields, so rewinding lets the next adapter read the
        // object again from its start; without it, that adapter would see only what the loop left.
        reader.rewind()
        val achievementDefinition = AchievementDefinitionAdapter.fromJson(reader, customScalarAdapters)
        return Definition(
            __typename = typename,
            achievementDefinition = achievementDefinition
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Definition) {
        writeDefinition(writer, customScalarAdapters, value)
    }

    fun writeDefinition(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Definition) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No name call comes first here, so whatever this adapter writes lands in the same object,
        // after __typename.
        AchievementDefinitionAdapter.toJson(writer, customScalarAdapters, value.achievementDefinition)
    }
}
