/*
 * Makes the Apollo ObjectType for ContentAdvisoryType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val ContentAdvisoryType.ContentAdvisoryTypeCompanion.type: ObjectType
get() = ContentAdvisoryType.type
