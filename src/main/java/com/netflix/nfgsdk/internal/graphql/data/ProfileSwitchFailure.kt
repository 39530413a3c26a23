package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.ReasonStringType

/**
 * The data that ReasonAdapter reads and writes.
 */
data class ProfileSwitchFailure(
  val reason: ReasonStringType,
  val localizedString: LocalizedStringValue?,
)
