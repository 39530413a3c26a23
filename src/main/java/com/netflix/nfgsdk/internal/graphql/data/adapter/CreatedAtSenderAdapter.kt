/*
 * Reads and writes CreatedAtSender. createdAt goes through AnyAdapter as an untyped value, and
 * sender is delegated to MultiFragmentProfileAdapter wrapped with obj(true). Both fields are
 * required when decoding.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CreatedAtSender
import com.netflix.nfgsdk.internal.graphql.data.Sender

object CreatedAtSenderAdapter : Adapter<CreatedAtSender> {
    private val RESPONSE_NAMES = listOf("createdAt", "sender")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatedAtSender {
        var _createdAt: Any? = null
        var _sender: Sender? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter applies no scalar type, so createdAt holds whatever raw value the
                // JSON decoded to.
                0 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) reads the nested sender object's braces around
                // MultiFragmentProfileAdapter and buffers the object, so an adapter that rewinds
                // can do so inside it.
                1 -> _sender = MultiFragmentProfileAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Either field missing makes its !! throw NullPointerException.
        return CreatedAtSender(
          createdAt = _createdAt!!,
          sender = _sender!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatedAtSender) {
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)

        writer.name("sender")
        // The same obj(true) wrapper is used on write, so sender is emitted as a nested object
        // under its name.
        MultiFragmentProfileAdapter.obj(true).toJson(writer, customScalarAdapters, value.sender)
    }
}
