/*
 * Exposes the ObjectType stored on Description through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider11 {
  fun objectType(): ObjectType {
    return Description.type
  }
}
