/*
 * Turns a MarkAchievementAsReadInput into GraphQL variables JSON as two required strings,
 * achievementName and then idempotentKey. The type can be written but never read back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.MarkAchievementAsReadInput

object AchievementRecordAdapter : Adapter<MarkAchievementAsReadInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MarkAchievementAsReadInput {
        // Reading always fails by throwing the exception built by AdapterErrors.createException,
        // so this input type cannot be decoded from a response.
        throw AdapterErrors.createException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MarkAchievementAsReadInput,
    ): kotlin.Unit {
        // Only name/value pairs are emitted, with no beginObject or endObject, so the caller must
        // already have opened the enclosing JSON object.
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
}
