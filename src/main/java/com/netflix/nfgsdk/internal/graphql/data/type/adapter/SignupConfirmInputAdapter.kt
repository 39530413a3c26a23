/*
 * Serializes NGPSignupAccountConfirmInputFields, whose only written field is consents, a nullable
 * list of consent objects; reading is refused. When consents is present, each element goes to
 * ConsentInputAdapter inside its own object, giving for example
 * {"consents":[{"consentKey":"a","accepted":true}]}.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

object SignupConfirmInputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Parsing this input type from a response always throws.
        throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val inputFields = value as NGPSignupAccountConfirmInputFields

        // An Absent consents leaves no key at all in the output; Present(null) writes "consents":
        // null.
        if (inputFields.consents is Optional.Present) {
            writer.name("consents")
            // optional unwraps the Present value, nullable writes null for a null list, list opens
            // a JSON array, and obj wraps each element in braces while ConsentInputAdapter writes
            // its two fields.
            ConsentInputAdapter.obj().list().nullable().optional()
                .toJson(writer, customScalarAdapters, inputFields.consents as Optional.Present<List<Any>?>)
        }
    }
}
