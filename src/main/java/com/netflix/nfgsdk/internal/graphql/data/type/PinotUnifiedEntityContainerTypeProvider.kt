/*
 * Returns the Apollo InterfaceType read from PinotUnifiedEntityContainerType.type, adding no logic
 * of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object PinotUnifiedEntityContainerTypeProvider {
    fun interfaceType(): InterfaceType {
        return PinotUnifiedEntityContainerType.type
    }
}
