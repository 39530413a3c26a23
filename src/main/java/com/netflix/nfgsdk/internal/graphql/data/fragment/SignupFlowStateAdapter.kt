/*
 * Reads and writes the signup flow Alert as JSON by field name, handing each nested value to its
 * own adapter wrapped in obj and nullable. fromJson fills five locals from the fields as they
 * arrive, in any order, then builds the Alert. toJson always writes all five names in a fixed
 * order, with null for absent values. Neither method opens or closes the JSON object itself, so
 * the caller must have the reader or writer positioned inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SignupFlowStateAdapter : Adapter<SignupFlowState.Alert> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Alert {
        var title: SignupFlowState.Title? = null
        var message: SignupFlowState.Message? = null
        var errorCode: String? = null
        var dismissAction: SignupFlowState.DismissAction? = null
        var secondaryAction: SignupFlowState.SecondaryAction? = null
        while (true) {
            // The order of NAMES fixes these indices, so reordering the list remaps the fields.
            // Any result outside 0..4 ends the loop, and fields never seen stay null.
            when (reader.selectName(NAMES)) {
                // The flag passed to obj is true for title and message and false for both actions;
                // keep each pairing when editing.
                0 -> title = SignupFlowStepAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> message = SignupFlowMessageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> dismissAction = LabelAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                4 -> secondaryAction = LabelAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SignupFlowState.Alert(
            title = title,
            message = message,
            errorCode = errorCode,
            dismissAction = dismissAction,
            secondaryAction = secondaryAction
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SignupFlowState.Alert
    ) {
        // Names are written even when the value is null, so the output always has five keys.
        writer.name("title")
        SignupFlowStepAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
        writer.name("message")
        SignupFlowMessageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
        writer.name("errorCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
        writer.name("dismissAction")
        LabelAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.dismissAction)
        writer.name("secondaryAction")
        LabelAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
    }

    private val NAMES = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")
}
