/*
 * Writes an NGPAndroidSdkConfigParams as the fields of a GraphQL input object, in a fixed order
 * from memoryInMB to nrdpDeviceModel. Every field is an Apollo Optional of a nullable Int or
 * String and is emitted only when Present. An absent field leaves no key at all, while a present
 * null is written as JSON null. Reading is always rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams

/**
 * Custom type adapter to write complex device outbound JSON.
 */
object DeviceInfoInputAdapter : Adapter<NGPAndroidSdkConfigParams> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NGPAndroidSdkConfigParams {
        // Decoding always throws the AdapterErrors exception, because this type is only ever sent
        // as a request variable.
        throw AdapterErrors.createException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    /**
     * Emits name/value pairs only, so the caller must open and close the surrounding JSON object
     * around this call.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NGPAndroidSdkConfigParams,
    ): kotlin.Unit {
        // Each Present check keeps an absent field's name from being written without a value,
        // which would leave the JSON malformed. For example, memoryInMB Present(4096) and
        // manufacturer Absent give "memoryInMB":4096 and no manufacturer key. memoryInMB
        // Present(null) gives "memoryInMB":null.
        if (value.memoryInMB is Optional.Present) {
            writer.name("memoryInMB")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.memoryInMB)
        }

        if (value.manufacturer is Optional.Present) {
            writer.name("manufacturer")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.manufacturer)
        }

        if (value.modelName is Optional.Present) {
            writer.name("modelName")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.modelName)
        }

        if (value.osApi is Optional.Present) {
            writer.name("osApi")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.osApi)
        }

        if (value.chipset is Optional.Present) {
            writer.name("chipset")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipset)
        }

        if (value.chipsetHardware is Optional.Present) {
            writer.name("chipsetHardware")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipsetHardware)
        }

        if (value.webViewPackageName is Optional.Present) {
            writer.name("webViewPackageName")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.webViewPackageName)
        }

        if (value.webViewVersionName is Optional.Present) {
            writer.name("webViewVersionName")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.webViewVersionName)
        }

        // The same Present-only rule covers every remaining field, so any subset of the ten keys
        // may appear, including none.
        if (value.formFactor is Optional.Present) {
            writer.name("formFactor")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.formFactor)
        }

        // This is the last field written. The writer is left inside the caller's object, and no
        // closing call is made here.
        if (value.nrdpDeviceModel is Optional.Present) {
            writer.name("nrdpDeviceModel")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
        }
    }
}
