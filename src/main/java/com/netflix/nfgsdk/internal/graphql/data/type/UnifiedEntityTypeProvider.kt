/*
 * Exposes the Apollo InterfaceType held in UnifiedEntityType.type through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object UnifiedEntityTypeProvider {
  fun getType(): InterfaceType = UnifiedEntityType.type
}
