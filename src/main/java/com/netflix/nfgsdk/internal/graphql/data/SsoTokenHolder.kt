package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SsoTokenHolderAdapter reads and writes.
 */
data class SsoTokenHolder(
  val ssoToken: kotlin.String,
)
