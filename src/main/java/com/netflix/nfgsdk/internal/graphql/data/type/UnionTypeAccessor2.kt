/*
 * Forwards each read of type to ActionType.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object UnionTypeAccessor2 {
  public val type: UnionType
    get() = ActionType.type
}
