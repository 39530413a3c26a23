/*
 * Makes the Apollo ObjectType for QueryType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val QueryType.QueryTypeCompanion.type: ObjectType
get() = QueryType.type
