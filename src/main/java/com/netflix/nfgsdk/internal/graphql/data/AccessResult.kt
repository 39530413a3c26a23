package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AccessResultAdapter reads and writes.
 */
data class AccessResult(
  val typename: String,
  val accessGranted: AccessGranted?,
  val accessDenied: AccessDeniedError?,
)
