package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema enum of an auto-login token's scope (the "tokenScope" variable of createAutoLoginToken),
 * written by its raw value. The constants are those the code names.
 */
enum class OperationType(
  val rawValue: String,
) {
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  UNKNOWN__("UNKNOWN__"),
}
