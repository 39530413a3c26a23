/*
 * Exposes the enum type of SignupRegistrationSubmitMutation and maps raw strings to its constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmitMutation

import com.apollographql.apollo3.api.EnumType

object EnumTypeProvider1 {
  fun enumType(): EnumType {
    return SignupRegistrationSubmitMutation.type
  }

  fun fromRawValue(rawValue: String): SignupRegistrationSubmitMutation {
    // Scans the constants in declaration order; an unmatched string yields UNKNOWN__, never null
    // or an exception.
    return SignupRegistrationSubmitMutation.values().find { it.rawValue == rawValue } ?:
        SignupRegistrationSubmitMutation.UNKNOWN__
  }
}
