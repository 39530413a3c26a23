/*
 * Forwards each read of type to UnionTypeConstants3.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object UnionTypeAccessor3 {
  public val type: UnionType
    get() = UnionTypeConstants3.type
}
