/*
 * Reads and writes Profile2, a __typename plus profile fields, in two passes over one JSON object.
 * The first pass finds __typename; the reader is then rewound so that ProfileFieldsAdapter can
 * read the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Custom Adapter to parse fragment data class Profile2
 */
object Profile2Adapter : Adapter<Profile2> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)!!
                else -> break
            }
        }

        // A missing __typename fails here with IllegalStateException before any profile fields are
        // parsed.
        checkNotNull(typename) { "__typename was not found" }
        // Rewinding needs a reader that can go back, such as the buffered one that
        // CatalogFragmentAdapter's obj(true) supplies.
        reader.rewind()
        // Attempt to read fields specific to the typeName
        val profileFields = ProfileFieldsAdapter.fromJson(reader, customScalarAdapters)

        return Profile2(typename, profileFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // Profile fields are written into the same object directly after __typename, not under a
        // name of their own.
        ProfileFieldsAdapter.writeFragment(writer, customScalarAdapters, value.profileFields)
    }
}
