package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TypenameReasonAdapter reads and writes.
 */
data class LogoutFailure(
  val typename: String,
  val reason: String,
)
