/*
 * Writes an AcquisitionConsentAcceptance as two JSON fields, consentKey as a string and then
 * accepted as a boolean; reading is refused. SignupConfirmInputAdapter calls it through obj() for
 * each list element, so this adapter writes only the fields and relies on that wrapper to open and
 * close the surrounding braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance

object ConsentInputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Throws whenever this input type is requested while parsing a response.
        throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val inputFields = value as AcquisitionConsentAcceptance
        // Both fields are required: each call writes them with no Optional check.
        writer.name("consentKey")
        StringAdapter.toJson(writer, customScalarAdapters, inputFields.consentKey)
        writer.name("accepted")
        BooleanAdapter.toJson(writer, customScalarAdapters, inputFields.accepted)
    }
}
