/*
 * Makes the Apollo ObjectType for PinotGetMobileAppActionType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotGetMobileAppActionType.PinotGetMobileAppActionTypeCompanion.type: ObjectType
get() = PinotGetMobileAppActionType.type
