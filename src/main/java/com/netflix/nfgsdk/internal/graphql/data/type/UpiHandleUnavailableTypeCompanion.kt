/*
 * Makes the Apollo ObjectType for UpiHandleUnavailableType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val UpiHandleUnavailableType.UpiHandleUnavailableTypeCompanion.type: ObjectType
get() = UpiHandleUnavailableType.type
