/*
 * Returns the Apollo InterfaceType read from PinotBaseBillboardEntityTreatmentType.type, adding no
 * logic of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object PinotBaseBillboardEntityTreatmentTypeProvider {
    fun interfaceType(): InterfaceType {
        return PinotBaseBillboardEntityTreatmentType.type
    }
}
