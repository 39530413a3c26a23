/*
 * Reads and writes PinotButton, whose nested fragment exists only for one runtime type. fromJson
 * finds __typename, rewinds, and decodes the PinotHawkinsButton fields only when the type name
 * matches. writePinotButton writes __typename and appends the fragment's fields only when the
 * fragment is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PinotButtonAdapter : Adapter<PinotButton> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButton {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException before any type check is made.
        checkNotNull(typename) { "__typename was not found" }

        // Rewinding happens before the type test, so the fragment adapter starts at the beginning
        // of the object.
        reader.rewind()
        var pinotHawkinsButton: GameMenuFragmentData? = null
        // evaluate checks typename against the type set, using the request variables. For example,
        // PinotHawkinsButton fills the fragment, while any other name leaves it null.
        if (possibleTypes("PinotHawkinsButton").evaluate(customScalarAdapters.variables(), typename)) {
            pinotHawkinsButton = PinotHawkinsButtonAdapter.fromJson(reader, customScalarAdapters)
        }
        return PinotButton(
            __typename = typename,
            pinotHawkinsButton = pinotHawkinsButton
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotButton) {
        writePinotButton(writer, customScalarAdapters, value)
    }

    fun writePinotButton(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotButton) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // When the fragment is null, only __typename is written, so a non-matching type
        // round-trips with just that field.
        value.pinotHawkinsButton?.let { PinotHawkinsButtonAdapter.writePinotHawkinsButton(writer, customScalarAdapters, it) }
    }
}
