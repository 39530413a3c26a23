/*
 * Returns the Apollo ObjectType read from PinotContinueWatchingSectionTreatmentType.type, adding
 * no logic of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotContinueWatchingSectionTreatmentTypeProvider {
    fun objectType(): ObjectType {
        return PinotContinueWatchingSectionTreatmentType.type
    }
}
