/*
 * Returns the Apollo InterfaceType read from PinotBaseSectionType.type, with no other logic.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object PinotBaseSectionTypeProvider {
    fun interfaceType(): InterfaceType {
        return PinotBaseSectionType.type
    }
}
