/*
 * Builds an AccountInfo from a JSON object that holds __typename alongside the fields of a catalog
 * fragment. fromJson reads the object twice, first for __typename and then, after a rewind,
 * through CatalogFragmentAdapter. toJson writes both parts flat into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AccountInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.CatalogFragmentAdapter

object TypenameWithFragmentAdapter : Adapter<AccountInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountInfo {
        var typename: String? = null
        
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // With no __typename the read stops here with IllegalStateException, before the fragment
        // adapter runs.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        
        // Re-read the same object so the fragment adapter sees all of its fields
        reader.rewind()
        // Because of the rewind just above, this adapter needs a reader that can go back;
        // CatalogFragmentAdapter then reads from the object's start into accountFields.
        val accountFields = CatalogFragmentAdapter.fromJson(reader, customScalarAdapters)
        return AccountInfo(
            typename,
            accountFields
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CatalogFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
    
    private val selectionNames = listOf("__typename")
}
