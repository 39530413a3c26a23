/*
 * Forwards each read of type to ObjectTypeConstants10.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor10 {
  public val type: ObjectType
    get() = ObjectTypeConstants10.type
}
