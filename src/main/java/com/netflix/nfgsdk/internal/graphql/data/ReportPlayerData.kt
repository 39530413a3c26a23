package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that ReportPlayerAdapter reads and writes.
 */
data class ReportPlayerData(
  val reportPlayer: ReportPlayer,
) : Mutation.Data
