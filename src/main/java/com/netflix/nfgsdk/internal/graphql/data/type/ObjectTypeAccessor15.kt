/*
 * Forwards each read of type to ObjectTypeConstants15.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor15 {
  public val type: ObjectType
    get() = ObjectTypeConstants15.type
}
