/*
 * Forwards each read of type to ObjectTypeConstants1.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor1 {
  public val type: ObjectType
    get() = ObjectTypeConstants1.type
}
