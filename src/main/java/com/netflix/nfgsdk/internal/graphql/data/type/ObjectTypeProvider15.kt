/*
 * Exposes the ObjectType stored on SchemaObjectType12 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider15 {
  fun objectType(): ObjectType {
    return SchemaObjectType12.type
  }
}
