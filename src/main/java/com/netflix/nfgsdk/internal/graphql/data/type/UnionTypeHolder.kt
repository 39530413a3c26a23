/*
 * Returns PinotButtonUnionType.type, the Apollo UnionType it wraps, on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class UnionTypeHolder private constructor() {
    fun getUnionType(): UnionType = PinotButtonUnionType.type
}
