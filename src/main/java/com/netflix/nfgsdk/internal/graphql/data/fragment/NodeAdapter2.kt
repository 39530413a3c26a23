/*
 * Reads and writes PageInfo3, which pairs the object's __typename with a PageInfo parsed from the
 * same JSON object. fromJson first scans for __typename, then rewinds and lets PageInfoAdapter
 * read the fields again. writeNode emits __typename followed by PageInfoAdapter's fields in that
 * same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter implementation for [PageInfo3].
 */
internal object NodeAdapter2 : Adapter<PageInfo3> {
    private val selectionNames: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo3 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing __typename throws IllegalStateException before any PageInfo is read.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The scan above has moved through fields that PageInfoAdapter needs, so the reader
        // returns to the start of the object.
        reader.rewind()
        val pageInfo: PageInfo = PageInfoAdapter.fromJson(reader, customScalarAdapters)
        return PageInfo3(
            __typename = typename,
            pageInfo = pageInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo3) {
        writeNode(writer, customScalarAdapters, value)
    }

}

internal fun NodeAdapter2.writeNode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo3) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
}
