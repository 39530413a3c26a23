/*
 * Converts a SignupFlowState.DismissLabel, which is a __typename plus a locValue that
 * ConsentOptionAdapter reads from the same JSON object. fromJson makes two passes over that
 * object: one for __typename, and one after rewinding for the locValue. writeValue puts __typename
 * and ConsentOptionAdapter's fields into one object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SignupFlowDismissLabelAdapter : Adapter<SignupFlowState.DismissLabel> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.DismissLabel {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException with this message when the object lacks __typename, before
        // any rewind.
        check(__typename != null) {
            "__typename was not found"
        }
        // Returns the reader to the object's start so ConsentOptionAdapter sees every field,
        // including those the scan skipped.
        reader.rewind()
        val locValue = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
        return SignupFlowState.DismissLabel(__typename, locValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.DismissLabel) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.DismissLabel) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ConsentOptionAdapter.writeValue(writer, customScalarAdapters, value.locValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    const val version: Int = 8
}
