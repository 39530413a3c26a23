/*
 * Exposes NamespaceType's schema type and resolves raw strings by scanning values(), stopping at
 * the first equal rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

public object EnumTypeAccessor3 {
  public val type: EnumType
    get() = NamespaceType.type

  public fun fromRawValue(rawValue: String): NamespaceType {
    var token: NamespaceType? = null
    for (value in NamespaceType.values()) {
      if (value.rawValue == rawValue) {
        token = value
        break
      }
    }
    // A string matching no constant resolves to UNKNOWN__ rather than failing.
    return token ?: NamespaceType.UNKNOWN__
  }
}
