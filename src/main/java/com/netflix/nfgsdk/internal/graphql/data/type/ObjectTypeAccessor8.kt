/*
 * Forwards each read of type to ObjectTypeConstants8.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor8 {
  public val type: ObjectType
    get() = ObjectTypeConstants8.type
}
