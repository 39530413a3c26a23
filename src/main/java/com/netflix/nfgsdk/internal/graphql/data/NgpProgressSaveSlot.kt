package com.netflix.nfgsdk.internal.graphql.data

/**
 * Each result field is nullable; read __typename with them to tell which result came back.
 */
data class NgpProgressSaveSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: SlotConflictError?,
    val onNGPProgress_SaveSlotSuccess: SaveSlotSuccess?,
    val onNGPProgress_ValidationError: ProgressValidationError?,
) {
    override fun toString(): String =
        "NgpProgress_saveSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError" +
            ", onNGPProgress_SaveSlotSuccess=$onNGPProgress_SaveSlotSuccess" +
            ", onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
}
