/*
 * Forwards each read of type to DirectDownloadType.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor11 {
  public val type: ObjectType
    get() = DirectDownloadType.type
}
