/*
 * Exposes the ObjectType stored on SchemaObjectType16 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider20 {
  fun objectType(): ObjectType {
    return SchemaObjectType16.type
  }
}
