package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.EnumConstantsB

/**
 * The data that ErrorReasonAdapter reads and writes.
 */
data class ErrorReason(
  val reason: EnumConstantsB?,
  val localizedString: LocalizedString?,
)
