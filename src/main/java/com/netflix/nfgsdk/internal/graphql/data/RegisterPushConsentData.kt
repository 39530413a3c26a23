package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that RegisterPushConsentAdapter reads and writes.
 */
data class RegisterPushConsentData(
  val registerPushConsent: PushConsentRegistration,
) : Mutation.Data
