/*
 * Defines the object-type descriptor UPIHandleConfiguration, implementing only NodeType; it is the
 * first member of the UPIHandleConfigurationOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class UPIHandleConfiguration {
    public static final UPIHandleConfigurationAccessor Companion = UPIHandleConfigurationAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("UPIHandleConfiguration", java.util.Collections.emptyList(), CollectionsKt.listOf(NodeType.type));
}
