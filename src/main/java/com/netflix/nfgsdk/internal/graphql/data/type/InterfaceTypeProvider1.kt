/*
 * Exposes the InterfaceType stored on SchemaInterfaceType1 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider1 {
  fun interfaceType(): InterfaceType {
    return SchemaInterfaceType1.type
  }
}
