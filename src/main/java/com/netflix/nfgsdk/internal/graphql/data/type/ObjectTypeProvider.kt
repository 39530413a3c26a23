package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The constructor is private, so no code outside this class can create an instance.
 */
class ObjectTypeProvider private constructor() {
    fun getObjectType(): ObjectType = PinotRankedBoxshotEntityTreatmentType.type

    /** The holders' other accessor name; reads the same type on every call, nothing is cached. */
    fun getType(): ObjectType = getObjectType()
}
