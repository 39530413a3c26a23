/*
 * Decodes and encodes NgpLeaderboard, whose content depends on its __typename. fromJson reads
 * __typename, rewinds to the start of the object and lets OnNgpLeaderboardAdapter read the
 * inline-fragment fields only when the type matches NGPLeaderboard. Otherwise onNGPLeaderboard
 * stays null. writeValue mirrors this by writing __typename and then the fragment's fields only
 * when they are present.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.OnNgpLeaderboard

object LeaderboardAdapter5 : Adapter<NgpLeaderboard> {
    
    private val TYPENAME_KEYS = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
        var typename: String? = null
        
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        
        checkNotNull(typename) { "__typename was not found" }
        
        // The rewind is needed because the typename loop has already moved past fields that the
        // fragment adapter must read from the start of the object.
        reader.rewind()
        
        var onNGPLeaderboard: OnNgpLeaderboard? = null
        // For example, typename NGPLeaderboard fills onNGPLeaderboard, while any other typename
        // keeps only the typename. evaluate also receives the operation variables from
        // customScalarAdapters.
        if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
            onNGPLeaderboard = OnNgpLeaderboardAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return NgpLeaderboard(
            typename = typename,
            onNGPLeaderboard = onNGPLeaderboard
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard) {
        writeValue(writer, customScalarAdapters, value)
    }
    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        
        if (value.onNGPLeaderboard != null) {
            OnNgpLeaderboardAdapter.writeValue(writer, customScalarAdapters, value.onNGPLeaderboard)
        }
    }
}
