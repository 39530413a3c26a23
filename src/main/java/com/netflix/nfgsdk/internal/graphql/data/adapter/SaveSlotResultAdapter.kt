/*
 * Decodes the polymorphic save-slot result into NgpProgressSaveSlot. __typename is read first,
 * then the reader is rewound before each of three type checks. SnapshotAdapter handles
 * NGPProgress_SlotConflictError, SlotAdapter handles NGPProgress_SaveSlotSuccess and
 * DescriptionAdapter7 handles NGPProgress_ValidationError. Each adapter whose condition matches
 * parses the whole object into its own field, and the rest stay null. toJson writes __typename and
 * then the fields of every non-null variant into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlot
import com.netflix.nfgsdk.internal.graphql.data.ProgressValidationError
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.SlotConflictError

object SaveSlotResultAdapter : Adapter<NgpProgressSaveSlot> {
    /**
     * Only __typename is selected in the first pass; the variant fields are left to the adapters
     * after the rewinds.
     */
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlot {
        var __typename: String? = null
        var onNGPProgressSlotConflictError: SlotConflictError? = null
        var onNGPProgressSaveSlotSuccess: SaveSlotSuccess? = null
        var onNGPProgressValidationError: ProgressValidationError? = null
        while (true) {
            // Any selectName result other than 0 ends the scan.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The variant choice needs the typename, so its absence throws IllegalStateException.
        val typename_ = __typename ?: throw IllegalStateException("__typename was not found")
        // Rewinding before every check means each variant adapter starts at the beginning of the
        // object, no matter how far earlier passes read.
        reader.rewind()
        // Example: typename NGPProgress_SlotConflictError passes only this check, so
        // SnapshotAdapter fills onNGPProgressSlotConflictError.
        if (possibleTypes("NGPProgress_SlotConflictError").evaluate(
                  customScalarAdapters.variables(), typename_)) {
            onNGPProgressSlotConflictError = SnapshotAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        // typename NGPProgress_SaveSlotSuccess matches here only, leaving the error fields null.
        if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(
                  customScalarAdapters.variables(), typename_)) {
            onNGPProgressSaveSlotSuccess = SlotAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        // typename NGPProgress_ValidationError routes the object to DescriptionAdapter7 and sets
        // only onNGPProgressValidationError.
        if (possibleTypes("NGPProgress_ValidationError").evaluate(
                  customScalarAdapters.variables(), typename_)) {
            onNGPProgressValidationError = DescriptionAdapter7.fromJson(reader, customScalarAdapters)
        }

        // A typename outside the three listed names yields a result with all three variant fields
        // null.
        return NgpProgressSaveSlot(
          __typename = typename_,
          onNGPProgressSlotConflictError = onNGPProgressSlotConflictError,
          onNGPProgressSaveSlotSuccess = onNGPProgressSaveSlotSuccess,
          onNGPProgressValidationError = onNGPProgressValidationError
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSaveSlot) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Variant fields are written flat after __typename, not under a separate name, so reading
        // them back depends on the same rewind-and-check logic.
        if (value.onNGPProgressSlotConflictError != null) {
            SnapshotAdapter.toJson(writer, customScalarAdapters, value.onNGPProgressSlotConflictError)
        }
        if (value.onNGPProgressSaveSlotSuccess != null) {
            SlotAdapter.toJson(writer, customScalarAdapters, value.onNGPProgressSaveSlotSuccess)
        }
        if (value.onNGPProgressValidationError != null) {
            DescriptionAdapter7.toJson(writer, customScalarAdapters, value.onNGPProgressValidationError)
        }
    }
}
