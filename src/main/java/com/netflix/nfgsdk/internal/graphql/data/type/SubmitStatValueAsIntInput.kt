package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * One stat value of a SubmitStatsBatch mutation, written by StatDefinitionInputAdapter: the stat's
 * definition name, its integer value and the key that makes a resubmission idempotent.
 */
data class SubmitStatValueAsIntInput(
  val statDefinitionName: String,
  val statValue: Int,
  val idempotentKey: String,
)
