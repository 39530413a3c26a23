/*
 * Exposes the ObjectType stored on SchemaObjectType2 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider2 {
  fun objectType(): ObjectType {
    return SchemaObjectType2.type
  }
}
