/*
 * Exposes the ObjectType stored on SchemaObjectType19 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider23 {
  fun objectType(): ObjectType {
    return SchemaObjectType19.type
  }
}
