/*
 * Forwards each read of type to UnionTypeConstants4.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object UnionTypeAccessor4 {
  public val type: UnionType
    get() = UnionTypeConstants4.type
}
