/*
 * Forwards each read of type to SlotResultType.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object UnionTypeAccessor1 {
  public val type: UnionType
    get() = SlotResultType.type
}
