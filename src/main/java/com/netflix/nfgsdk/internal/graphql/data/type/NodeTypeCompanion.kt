/*
 * Makes the Apollo InterfaceType for NodeType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

val NodeType.NodeTypeCompanion.type: InterfaceType
get() = NodeType.type
