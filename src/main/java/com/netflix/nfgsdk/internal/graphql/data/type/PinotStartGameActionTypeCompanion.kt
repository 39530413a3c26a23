/*
 * Makes the Apollo ObjectType for PinotStartGameActionType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotStartGameActionType.PinotStartGameActionTypeCompanion.type: ObjectType
get() = PinotStartGameActionType.type
