/*
 * Forwards each read of type to ObjectTypeConstants19.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor19 {
  public val type: ObjectType
    get() = ObjectTypeConstants19.type
}
