/*
 * Exposes the ObjectType stored on SchemaObjectType3 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider4 {
  fun objectType(): ObjectType {
    return SchemaObjectType3.type
  }
}
