/*
 * Adapter that refuses both directions: fromJson always raises an AdapterErrors exception about an
 * input type in output position, and toJson always throws ClassCastException, so neither reading
 * nor writing succeeds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

// A type adapter for inputs only.
object NoOutputInputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw AdapterErrors.newException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        throw ClassCastException()
    }
}
