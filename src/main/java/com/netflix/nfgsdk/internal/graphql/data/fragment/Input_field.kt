package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that InputFieldAdapter reads and writes.
 */
data class Input_field(
  val label: Label?,
  val validationPattern: String?,
  val masked: Boolean?,
  val minLength: Int?,
  val maxLength: Int?,
  val value: String?,
)
