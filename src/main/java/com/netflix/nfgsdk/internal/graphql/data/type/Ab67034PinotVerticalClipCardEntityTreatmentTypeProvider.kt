/*
 * Hands back the Apollo ObjectType held by Ab67034PinotVerticalClipCardEntityTreatmentType.type,
 * reading it on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object Ab67034PinotVerticalClipCardEntityTreatmentTypeProvider {
    fun objectType(): ObjectType {
        return Ab67034PinotVerticalClipCardEntityTreatmentType.type
    }
}
