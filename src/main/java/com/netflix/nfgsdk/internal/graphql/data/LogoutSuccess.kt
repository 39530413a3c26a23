package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TypenameMessageAdapter reads and writes.
 */
data class LogoutSuccess(
  val typename: String,
  val message: String,
)
