/*
 * Forwards each read of type to ObjectTypeConstants9.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor9 {
  public val type: ObjectType
    get() = ObjectTypeConstants9.type
}
