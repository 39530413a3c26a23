/*
 * Makes the Apollo ObjectType for PublicIdentityType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PublicIdentityType.PublicIdentityTypeCompanion.type: ObjectType
get() = PublicIdentityType.type
