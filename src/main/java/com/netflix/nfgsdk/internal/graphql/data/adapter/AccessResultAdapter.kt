package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AccessDeniedError
import com.netflix.nfgsdk.internal.graphql.data.AccessGranted
import com.netflix.nfgsdk.internal.graphql.data.AccessResult

object AccessResultAdapter : Adapter<AccessResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessResult {
        var __typename: String? = null
        var accessGranted: AccessGranted? = null
        var accessDenied: AccessDeniedError? = null
        // Unknown keys are skipped during this scan, and the loop ends at the end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val __typenameString = __typename
        // A missing __typename throws IllegalStateException, since neither branch can be chosen.
        if (__typenameString == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Rewind before each check so each adapter starts from the first field. Two passes over
        // one object need a buffered reader.
        reader.rewind()
        if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.variables(), __typenameString)) {
            accessGranted = TokenLimitsAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        // Each check matches a single typename, so at most one of accessGranted and accessDenied
        // is set. Any other typename leaves both null.
        if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.variables(), __typenameString)) {
            accessDenied = ActionAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return AccessResult(
            typename = __typenameString,
            accessGranted = accessGranted,
            accessDenied = accessDenied
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        // Only non-null branches are written, with their fields inlined after __typename.
        if (value.accessGranted != null) {
            TokenLimitsAdapter.toJson(writer, customScalarAdapters, value.accessGranted)
        }
        if (value.accessDenied != null) {
            ActionAdapter.toJson(writer, customScalarAdapters, value.accessDenied)
        }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
