package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that PrivacySettingUpdateAdapter reads and writes.
 */
data class PrivacySettingUpdateData(
  val result: PrivacySettingUpdateResult,
) : Mutation.Data
