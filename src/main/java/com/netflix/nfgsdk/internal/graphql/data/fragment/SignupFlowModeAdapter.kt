/*
 * Reads and writes a SignupFlowState.Mode, pairing a __typename with modeFields that
 * SignupModesAdapter parses from the same JSON object. fromJson requires __typename, rewinds, and
 * lets SignupModesAdapter reparse the object. writeValue writes __typename and then calls
 * SignupModesAdapter.writeSignupModes, so both parts land in one object opened by the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SignupFlowModeAdapter : Adapter<SignupFlowState.Mode> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Mode {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without __typename fails here with IllegalStateException instead of yielding
        // a Mode.
        check(__typename != null) {
            "__typename was not found"
        }
        // Resets to the object's start, which the earlier scan moved past.
        reader.rewind()
        val modeFields = SignupModesAdapter.fromJson(reader, customScalarAdapters)
        return SignupFlowState.Mode(__typename, modeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Mode) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Mode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SignupModesAdapter.writeSignupModes(writer, customScalarAdapters, value.modeFields)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    const val version: Int = 8
}
