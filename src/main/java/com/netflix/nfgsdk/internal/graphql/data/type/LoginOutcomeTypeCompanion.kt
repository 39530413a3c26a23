/*
 * Makes the Apollo UnionType for LoginOutcomeType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

val LoginOutcomeType.LoginOutcomeTypeCompanion.type: UnionType
get() = LoginOutcomeType.type
