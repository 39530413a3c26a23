/*
 * Pairs an adapter that refuses both parsing and writing with a string decoder that XORs each
 * character against a key table. The table is built on the first decodeString call and kept in the
 * shared xorKey field, so later calls reuse it. Decoding therefore depends on that field and on
 * the input being no longer than the table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object StringDecodingAdapter : Adapter<Any> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Any {
        // Reading always throws.
        throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any
    ) {
        // Writing always throws, whatever the value.
        throw ClassCastException()
    }

    /**
     * Shared key table: null until decodeString first runs, then 32767 chars long.
     */
    @JvmField
    var xorKey: CharArray? = null

    // XOR-decodes the input with a lazily built key table
    @JvmStatic
    fun decodeString(encodedValue: String): String {
        var key = xorKey
        if (key == null) {
            // The table has Short.MAX_VALUE entries, so an input longer than 32767 characters
            // would index past its end.
            xorKey = CharArray(Short.MAX_VALUE.toInt())

            // Each entry comes from the previous seed and the index, then is reduced modulo 63;
            // seed stays non-negative, so every key char lies in 0..62.
            var seed = 3
            key = xorKey as CharArray
            repeat(key.size) {
                seed = (seed xor it) + 108 + seed
                seed %= 63
                key[it] = seed.toChar()
            }
        }

        // A new CharArray starts zero-filled, so adding the XOR result below simply stores it.
        val clearText = CharArray(encodedValue.length).also { clearText ->
            val encoded = encodedValue.toCharArray()
            encodedValue.indices.forEach {
                // XOR with the same key entry undoes itself, so applying the routine twice at the
                // same positions returns the original string.
                clearText[it] += encoded[it].code xor key[it].code
            }
        }

        // The result has exactly as many characters as the input.
        return String(clearText)
    }
}
