/*
 * Forwards each read of type to ObjectTypeConstants4.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor4 {
  public val type: ObjectType
    get() = ObjectTypeConstants4.type
}
