package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SuccessResultAdapter reads and writes.
 */
data class PushConsentInfo(
  val success: Boolean?,
)
