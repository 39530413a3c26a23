/*
 * Converts Account2 between JSON and its model. fromJson reads __typename, rewinds the reader to
 * the object's start and, whatever the typename is, lets CatalogFragmentAdapter read the
 * fragment's fields into accountFields. writeValue writes __typename first and then the fragment's
 * fields through CatalogFragmentAdapter. Because of the rewind, the reader passed in must be able
 * to replay the current object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Account2
import com.netflix.nfgsdk.internal.graphql.data.fragment.CatalogFragmentAdapter

object TypedFragmentAdapter4 : Adapter<Account2> {

    private val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account2 {
        var typename: String? = null

        // Read __typename first
        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without __typename fails here with IllegalStateException, before the fragment
        // adapter runs.
        checkNotNull(typename) { "__typename was not found" }

        // Rewind and read fragment data
        reader.rewind()

        // CatalogFragmentAdapter reads from the object's first field again, so its result does not
        // depend on where the typename loop stopped.
        val accountData = CatalogFragmentAdapter.fromJson(reader, customScalarAdapters)

        return Account2(
            __typename = typename,
            accountFields = accountData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account2) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account2) {
        writer.name("__typename").also {
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        CatalogFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
}
