/*
 * Returns the Apollo UnionType read from NGPStatSubmitStatValueAsIntOutcomeType.type, adding no
 * logic of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object NGPStatSubmitStatValueAsIntOutcomeTypeProvider {
    fun unionType(): UnionType {
        return NGPStatSubmitStatValueAsIntOutcomeType.type
    }
}
