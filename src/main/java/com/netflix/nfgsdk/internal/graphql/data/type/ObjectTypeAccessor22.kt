/*
 * Forwards each read of type to ObjectTypeConstants22.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor22 {
  public val type: ObjectType
    get() = ObjectTypeConstants22.type
}
