/*
 * Returns PromotableVideoType.type, the Apollo InterfaceType it wraps, on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeLookup private constructor() {
    fun getInterfaceType(): InterfaceType = PromotableVideoType.type
}
