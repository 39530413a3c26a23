/*
 * Exposes the InterfaceType stored on ProgressErrorInterface through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider2 {
  fun interfaceType(): InterfaceType {
    return ProgressErrorInterface.type
  }
}
