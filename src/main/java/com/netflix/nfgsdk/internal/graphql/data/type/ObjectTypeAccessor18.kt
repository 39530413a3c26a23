/*
 * Forwards each read of type to LoginError.type, holding no state itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor18 {
  public val type: ObjectType
    get() = LoginError.type
}
