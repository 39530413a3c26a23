/*
 * Forwards each read of type to ObjectTypeConstants2.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor2 {
  public val type: ObjectType
    get() = ObjectTypeConstants2.type
}
