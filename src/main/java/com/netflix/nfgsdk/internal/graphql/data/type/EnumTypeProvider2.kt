/*
 * Exposes SchemaEnumType1's type and resolves raw strings to its constants, falling back to
 * UNKNOWN__ when none matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

object EnumTypeProvider2 {
  fun enumType(): EnumType {
    return SchemaEnumType1.type
  }

  fun fromRawValue(rawValue: String): SchemaEnumType1 {
    return SchemaEnumType1.values().find { it.rawValue == rawValue } ?: SchemaEnumType1.UNKNOWN__
  }
}
