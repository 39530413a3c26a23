/*
 * Builds a comparable signature for a JSON object, so two objects with the same flattened content
 * are equal and hash alike, whatever order their top-level keys come in. The companion's flatten
 * turns nested objects into maps and arrays into lists, and the signature sorts the top-level
 * entries.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

class JsonSignature(val json: JSONObject) {
    /**
     * Only the top-level keys are sorted; nested maps keep the order their keys were read in. For
     * example, {"b":1,"a":{"c":true}} yields "(a,{c=true})" then "(b,1)", joined by the decoded
     * separator.
     */
    val signature = flatten(json).toSortedMap()
        .entries.joinToString(StringDecoder.decodeString(""), "", "") {
            "(${it.key},${it.value})"
        }

    /**
     * Equality and hashCode both use only the signature string, so they stay consistent for
     * hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as JsonSignature
        return signature == other.signature
    }

    override fun hashCode(): Int {
        return signature.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(StringDecoder.decodeString("")).append(signature).append(')').toString()
    }

    companion object {
        @JvmStatic
        fun flatten(json: JSONObject) : LinkedHashMap<String, Any?>
            = json.keys().asSequence().associateByTo(
                LinkedHashMap<String, Any?>(),
                keySelector = { it },
                valueTransform = {
                    var value = json.get(it)
                    when (value) {
                        is JSONArray -> flatten(
                            JSONObject(
                                (0 until value.length()).associate { i -> i.toString() to value.get(i) }
                            )
                        ).values.toList()
                        is JSONObject -> flatten(value)
                        // JSON null becomes a Kotlin null, so it prints as null in the signature.
                        JSONObject.NULL -> null
                        else -> value
                    }
                }
            )

    }
}
