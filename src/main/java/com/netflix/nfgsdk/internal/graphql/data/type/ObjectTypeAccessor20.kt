/*
 * Forwards each read of type to ObjectTypeConstants20.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor20 {
  public val type: ObjectType
    get() = ObjectTypeConstants20.type
}
