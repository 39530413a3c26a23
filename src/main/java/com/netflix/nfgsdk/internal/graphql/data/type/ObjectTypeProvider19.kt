/*
 * Exposes the ObjectType stored on SchemaObjectType15 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider19 {
  fun objectType(): ObjectType {
    return SchemaObjectType15.type
  }
}
