/*
 * Reads and writes AccountFields as JSON. fromJson collects the object's fields by name into local
 * variables and then builds the result. toJson writes the same three names in a fixed order. Each
 * profile in the list is handled by Profile2Adapter, wrapped by obj(true) and list().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Custom Adapter to parse fragment data class AccountFields
 */
object CatalogFragmentAdapter : Adapter<AccountFields> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
        // Parse actual fields of AccountFields
        var ownerGuid: String? = null
        var isNonMember: Boolean? = null
        var profiles: List<Profile2>? = null

        while (true) {
            // selectName returns the index of the next matching name in RESPONSE_NAMES, so field
            // order in the JSON does not matter; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)!!
                1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each profile object so that Profile2Adapter can rewind it
                // after reading __typename.
                2 -> profiles = Profile2Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // ownerGuid and profiles must be present, or !! throws NullPointerException; isNonMember
        // may be absent or null.
        return AccountFields(
            ownerGuid = ownerGuid!!,
            isNonMember = isNonMember,
            profiles = profiles!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields) {
        writer.name("ownerGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)

        writer.name("isNonMember")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNonMember)

        writer.name("profiles")
        Profile2Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)

    }

    private val RESPONSE_NAMES = listOf("ownerGuid", "isNonMember", "profiles")
}
