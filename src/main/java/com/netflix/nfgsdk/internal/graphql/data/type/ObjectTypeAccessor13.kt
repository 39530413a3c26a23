/*
 * Forwards each read of type to ObjectTypeConstants13.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor13 {
  public val type: ObjectType
    get() = ObjectTypeConstants13.type
}
