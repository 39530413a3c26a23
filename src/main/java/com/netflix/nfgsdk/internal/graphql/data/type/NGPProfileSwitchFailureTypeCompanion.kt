/*
 * Makes the Apollo ObjectType for NGPProfileSwitchFailureType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val NGPProfileSwitchFailureType.NGPProfileSwitchFailureTypeCompanion.type: ObjectType
get() = NGPProfileSwitchFailureType.type
