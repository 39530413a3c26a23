/*
 * Forwards each read of type to AlertType.type, holding no state itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor14 {
  public val type: ObjectType
    get() = AlertType.type
}
