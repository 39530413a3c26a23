package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AccountDataAdapter2 reads and writes.
 */
data class LoginSuccess(
  val account: Account,
)
