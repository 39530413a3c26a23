/*
 * Exposes the Apollo InterfaceType held in InterfaceTypeConstants.type through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider {
  fun getType(): InterfaceType = InterfaceTypeConstants.type
}
