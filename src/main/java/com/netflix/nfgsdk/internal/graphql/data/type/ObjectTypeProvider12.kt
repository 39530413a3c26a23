/*
 * Exposes the ObjectType stored on SchemaObjectType9 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider12 {
  fun objectType(): ObjectType {
    return SchemaObjectType9.type
  }
}
