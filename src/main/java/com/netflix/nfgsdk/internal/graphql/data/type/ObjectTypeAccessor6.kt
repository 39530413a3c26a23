/*
 * Forwards each read of type to ObjectTypeConstants6.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor6 {
  public val type: ObjectType
    get() = ObjectTypeConstants6.type
}
