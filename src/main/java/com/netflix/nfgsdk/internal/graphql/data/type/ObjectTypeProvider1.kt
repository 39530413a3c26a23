/*
 * Exposes the ObjectType stored on SchemaObjectType1 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider1 {
  fun objectType(): ObjectType {
    return SchemaObjectType1.type
  }
}
