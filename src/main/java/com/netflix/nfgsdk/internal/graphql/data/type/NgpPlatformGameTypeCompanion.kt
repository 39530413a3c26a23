/*
 * Makes the Apollo ObjectType for NgpPlatformGameType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val NgpPlatformGameType.NgpPlatformGameTypeCompanion.type: ObjectType
get() = NgpPlatformGameType.type
