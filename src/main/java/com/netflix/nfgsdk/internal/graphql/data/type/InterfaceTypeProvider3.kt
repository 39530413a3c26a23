/*
 * Exposes the InterfaceType stored on IrmaBillboardEntity through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider3 {
  fun interfaceType(): InterfaceType {
    return IrmaBillboardEntity.type
  }
}
