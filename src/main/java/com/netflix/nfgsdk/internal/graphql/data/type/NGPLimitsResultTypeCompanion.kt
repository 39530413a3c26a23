/*
 * Makes the Apollo UnionType for NGPLimitsResultType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

val NGPLimitsResultType.NGPLimitsResultTypeCompanion.type: UnionType
get() = NGPLimitsResultType.type
