package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ProgressDeleteSlotResultAdapter reads and writes.
 */
data class ProgressDeleteSlotResult(
  val typename: String,
  val slotConflictError: AccountData?,
  val deleteSlotSuccess: DeleteSlotSuccess?,
  val validationError: ProgressValidationError?,
)
