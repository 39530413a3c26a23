/*
 * Returns the Apollo UnionType read from UPIConfigurationOutcomeType.type, with no other logic.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object UPIConfigurationOutcomeTypeProvider {
    fun unionType(): UnionType {
        return UPIConfigurationOutcomeType.type
    }
}
