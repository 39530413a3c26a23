/*
 * Hands back the Apollo InterfaceType held by PinotBaseSectionTreatmentType.type, with nothing
 * else.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object PinotBaseSectionTreatmentTypeProvider {
    fun interfaceType(): InterfaceType {
        return PinotBaseSectionTreatmentType.type
    }
}
