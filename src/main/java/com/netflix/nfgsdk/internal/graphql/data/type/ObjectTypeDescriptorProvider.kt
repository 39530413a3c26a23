/*
 * Exposes the Apollo ObjectType held in ObjectTypeDescriptors.type through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeDescriptorProvider {
  fun getType(): ObjectType = ObjectTypeDescriptors.type
}
