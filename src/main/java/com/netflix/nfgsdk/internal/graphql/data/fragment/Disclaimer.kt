/*
 * Pairs a __typename with a LocValue. Its companion keeps one shared key table that decrypt builds
 * on its first call and reuses on every later call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Disclaimer(
    val __typename: String,
    val locValue: LocValue
){
    companion object{
        @JvmField
        var decodeTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily built key table.
        @JvmStatic
        fun decrypt(str: String): String {
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var seed = 3
                for (index in decodeTable!!.indices) {
                    seed = (seed + (seed xor index) + 43) % 63
                    decodeTable!![index] = seed.toChar()
                }
            }
            val chars = CharArray(str.length)
            for ((index, source) in str.toCharArray().withIndex()) {
                // chars starts zero-filled, so each output char is just the source char XOR its
                // table entry. Entries stay below 63, so only the low six bits change, and running
                // decrypt twice gives back the input. A string longer than 32767 chars runs past
                // the table.
                chars[index] = (chars[index].code + (source.code xor decodeTable!![index].code)).toChar()
            }
            return String(chars)
        }
    }
}
