/*
 * Forwards each read of type to ObjectTypeConstants17.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor17 {
  public val type: ObjectType
    get() = ObjectTypeConstants17.type
}
