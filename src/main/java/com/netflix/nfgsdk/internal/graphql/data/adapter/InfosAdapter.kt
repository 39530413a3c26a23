package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PushConsentRegistration
import com.netflix.nfgsdk.internal.graphql.data.PushConsentInfo
import kotlin.collections.listOf

/**
 * Adapter for [PushConsentRegistration]
 */
object InfosAdapter : com.apollographql.apollo3.api.Adapter<PushConsentRegistration> {
    /**
     * Field names for PushConsentRegistration
     */
    private val FIELD_NAMES = 
        listOf<String>("infos")

    const val VERSION: Int = 8

    /**
     * Read the JSON input stream and write results out as a [PushConsentRegistration] instance
     *
     * @param reader GraphQl query data
     * @param customScalarAdapters Custom scalar adapters for the query
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushConsentRegistration {
        // There are two levels of nullability here: the whole list may be null, and so may any
        // entry in it.
        var infos: List<PushConsentInfo?>? = null

        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                // Entries are read with obj() unbuffered, unlike the obj(true) calls in this
                // package. Both the list and its entries accept JSON null.
                0 -> infos = com.netflix.nfgsdk.internal.graphql.data.adapter.SuccessResultAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent "infos" also yields null rather than an exception, unlike the adapters here
        // that use !!.
        return PushConsentRegistration(
          infos = infos)
    }

    /**
     * Read the object and write results out as a JSON format
     *
     * @param writer Writes back into the GraphQl JSON format
     * @param customScalarAdapters Custom scalar adapters for the query
     * @param value Object to be written to the writer stream
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PushConsentRegistration) {
        writeInfos(writer, customScalarAdapters, value)
    }

    /**
     * Write the given object fields to the given [JsonWriter] instance
     *
     * @param writer Writes back into the GraphQl JSON format
     * @param customScalarAdapters Custom scalar adapters for the query
     * @param value Object to be written to the writer stream
     */
    fun writeInfos(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PushConsentRegistration) {
        writer.name("infos")
        // The "infos" key is always written, as null when the list is null. Null entries are
        // written as JSON null inside the array.
        com.netflix.nfgsdk.internal.graphql.data.adapter.SuccessResultAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
}
