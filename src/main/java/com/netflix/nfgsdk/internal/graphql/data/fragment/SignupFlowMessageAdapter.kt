/*
 * Reads and writes a SignupFlowState.Message built from a __typename and a locValue that
 * ConsentOptionAdapter takes from the same JSON object. After locating __typename, fromJson
 * rewinds and passes the whole object to ConsentOptionAdapter. writeValue emits __typename
 * followed by the output of ConsentOptionAdapter.writeValue, inside an object opened by the
 * caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SignupFlowMessageAdapter : Adapter<SignupFlowState.Message> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Message {
        var __typename: String? = null
        while (true) {
            // Only index 0, __typename, is listed, so any other selectName result ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(__typename != null) {
            "__typename was not found"
        }
        // Without rewinding, ConsentOptionAdapter would start past the fields the scan already
        // passed.
        reader.rewind()
        val locValue = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
        return SignupFlowState.Message(__typename, locValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Message) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Message) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ConsentOptionAdapter.writeValue(writer, customScalarAdapters, value.locValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    const val version: Int = 8
}
