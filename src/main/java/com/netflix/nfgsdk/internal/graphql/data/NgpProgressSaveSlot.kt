/*
 * Result of saving a progress slot, holding a __typename plus nullable fields for the
 * slot-conflict, success and validation-error outcomes.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpProgressSaveSlot(
    val __typename: String,
    val onNGPProgressSlotConflictError: SlotConflictError?,
    val onNGPProgressSaveSlotSuccess: SaveSlotSuccess?,
    val onNGPProgressValidationError: ProgressValidationError?,
) {
    /**
     * Prints the label NgpProgress_saveSlot, which differs from the class name.
     */
    override fun toString(): String =
        "NgpProgress_saveSlot(__typename=$__typename, onNGPProgressSlotConflictError=$onNGPProgressSlotConflictError" +
            ", onNGPProgressSaveSlotSuccess=$onNGPProgressSaveSlotSuccess" +
            ", onNGPProgressValidationError=$onNGPProgressValidationError)"
}
