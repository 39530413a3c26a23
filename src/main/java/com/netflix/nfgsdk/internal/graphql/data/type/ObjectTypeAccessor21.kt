/*
 * Forwards each read of type to ObjectTypeConstants21.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor21 {
  public val type: ObjectType
    get() = ObjectTypeConstants21.type
}
