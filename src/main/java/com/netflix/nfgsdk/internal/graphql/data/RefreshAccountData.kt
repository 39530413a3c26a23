package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that AccountDataAdapter reads and writes (RefreshAccountQuery): the signed-in account,
 * or null when no one is signed in.
 */
data class RefreshAccountData(
  val account: Account2?,
) : Query.Data
