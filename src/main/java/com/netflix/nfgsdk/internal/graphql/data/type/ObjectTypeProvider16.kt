/*
 * Exposes the ObjectType stored on SchemaObjectType13 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider16 {
  fun objectType(): ObjectType {
    return SchemaObjectType13.type
  }
}
