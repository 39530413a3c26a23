/*
 * Forwards each read of type to ObjectTypeConstants5.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor5 {
  public val type: ObjectType
    get() = ObjectTypeConstants5.type
}
