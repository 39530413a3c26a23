package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ProgressResultAdapter reads and writes.
 */
data class ProgressResult(
  val typename: String,
  val slot: ProgressSlot?,
  val validationError: ProgressValidationError2?,
)
