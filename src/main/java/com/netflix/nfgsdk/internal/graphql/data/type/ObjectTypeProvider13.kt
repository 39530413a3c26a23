/*
 * Exposes the ObjectType stored on SchemaObjectType10 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider13 {
  fun objectType(): ObjectType {
    return SchemaObjectType10.type
  }
}
