/*
 * Adapter that fails both ways: reading throws an AdapterErrors exception reporting an input type
 * met in an output position, and writing throws a bare ClassCastException whatever the value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

// A type adapter for types only used in input positions
object NoOutputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw AdapterErrors.newException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Any value reaching this adapter for writing makes it throw.
        throw ClassCastException()
    }
}
