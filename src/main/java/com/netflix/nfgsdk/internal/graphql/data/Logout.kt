package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that LogoutResultAdapter reads and writes.
 */
data class Logout(
  val typename: String,
  val logoutSuccess: LogoutSuccess?,
  val logoutFailure: LogoutFailure?,
)
