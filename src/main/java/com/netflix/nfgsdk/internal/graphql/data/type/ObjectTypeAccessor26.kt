/*
 * Forwards each read of type to ObjectTypeConstants25.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor26 {
  public val type: ObjectType
    get() = ObjectTypeConstants25.type
}
