/*
 * Forwards each read of type to TagType.type, holding no state itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor23 {
  public val type: ObjectType
    get() = TagType.type
}
