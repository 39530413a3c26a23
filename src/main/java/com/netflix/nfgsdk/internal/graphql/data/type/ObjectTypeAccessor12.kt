/*
 * Forwards each read of type to ObjectTypeConstants12.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor12 {
  public val type: ObjectType
    get() = ObjectTypeConstants12.type
}
