/*
 * Turns an AchievementUnlockInput into GraphQL variables JSON as two required strings,
 * achievementName and then idempotentKey. Decoding is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput

object AchievementUpdateAdapter : Adapter<AchievementUnlockInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AchievementUnlockInput {
        // Always throws the AdapterErrors exception, because this input type is not meant to
        // appear in response data.
        throw AdapterErrors.createException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AchievementUnlockInput,
    ): kotlin.Unit {
        // Writes fields straight into an object the caller has already opened; nothing here opens
        // or closes it.
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
}
