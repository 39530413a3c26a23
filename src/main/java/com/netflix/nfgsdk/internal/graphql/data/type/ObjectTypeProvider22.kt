/*
 * Exposes the ObjectType stored on SchemaObjectType18 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider22 {
  fun objectType(): ObjectType {
    return SchemaObjectType18.type
  }
}
