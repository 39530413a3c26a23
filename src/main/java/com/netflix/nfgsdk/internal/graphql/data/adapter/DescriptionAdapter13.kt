/*
 * Maps an AssociatedPlayerFriendshipLimitError to and from a JSON object that holds one optional
 * description string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AssociatedPlayerFriendshipLimitError

object DescriptionAdapter13 : Adapter<AssociatedPlayerFriendshipLimitError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociatedPlayerFriendshipLimitError {
        var _description: String? = null
        // Reading continues until selectName returns something other than 0. A missing or null
        // description leaves the result's description null, and a repeated field keeps its last
        // value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AssociatedPlayerFriendshipLimitError(
            description = _description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociatedPlayerFriendshipLimitError) {
        // description is always written, as an explicit JSON null when the value has none.
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
}
