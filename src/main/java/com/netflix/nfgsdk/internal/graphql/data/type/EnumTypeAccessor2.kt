/*
 * Forwards AccessDeniedAction's schema type and converts a raw string into the first constant
 * whose rawValue equals it, in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

public object EnumTypeAccessor2 {
  public val type: EnumType
    get() = AccessDeniedAction.type

  public fun fromRawValue(rawValue: String): AccessDeniedAction {
    var token: AccessDeniedAction? = null
    for (value in AccessDeniedAction.values()) {
      if (value.rawValue == rawValue) {
        token = value
        break
      }
    }
    // Unrecognised input falls back to UNKNOWN__, so callers never receive null or an exception.
    return token ?: AccessDeniedAction.UNKNOWN__
  }
}
