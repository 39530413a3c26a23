package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that RevokePushConsentDataAdapter reads and writes.
 */
data class RevokePushConsentData(
  val revokePushConsent: RevokePushConsentInfos,
) : Mutation.Data
