/*
 * Makes the Apollo ObjectType for NgpSdkConfigType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val NgpSdkConfigType.NgpSdkConfigTypeCompanion.type: ObjectType
get() = NgpSdkConfigType.type
