/*
 * Makes the Apollo ObjectType for PinotPageRefreshActionType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotPageRefreshActionType.PinotPageRefreshActionTypeCompanion.type: ObjectType
get() = PinotPageRefreshActionType.type
