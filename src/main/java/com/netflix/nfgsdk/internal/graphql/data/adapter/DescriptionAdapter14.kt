/*
 * Converts a FriendshipAlreadyExistsError to and from a JSON object whose one known field is
 * description, which may be missing or null and then leaves description null. toJson writes only
 * the name and value, so the caller must already have opened the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAlreadyExistsError

object DescriptionAdapter14 : Adapter<FriendshipAlreadyExistsError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipAlreadyExistsError {
        var description: String? = null
        while (true) {
            // selectName returns the matching index in selectionNames, and -1 once the object runs
            // out of names, which returns the error.
            when (reader.selectName(selectionNames)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return FriendshipAlreadyExistsError(description)
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipAlreadyExistsError) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
    
    private val selectionNames = listOf("description")
}
