package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that NgpProfileSwitchAdapter reads and writes.
 */
data class ProfileSwitchData(
  val ngpProfileSwitch: ProfileSwitch?,
) : Mutation.Data
