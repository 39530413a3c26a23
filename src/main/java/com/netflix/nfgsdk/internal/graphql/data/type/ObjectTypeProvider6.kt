/*
 * Exposes the ObjectType stored on SchemaObjectType5 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider6 {
  fun objectType(): ObjectType {
    return SchemaObjectType5.type
  }
}
