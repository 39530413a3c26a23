/*
 * Returns PinotGamesSdkHomePageUnionType.type, the Apollo UnionType it wraps, each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class UnionTypeLookup private constructor() {
    fun getUnionType(): UnionType = PinotGamesSdkHomePageUnionType.type
}
