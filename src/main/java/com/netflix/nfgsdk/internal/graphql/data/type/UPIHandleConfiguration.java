package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class UPIHandleConfiguration {
    public static final UPIHandleConfigurationCompanion Companion = new UPIHandleConfigurationCompanion(null);
    /**
     * Member of UPIHandleConfigurationOutcome; implements only the interface read from NodeType.
     */
    public static final ObjectType type = new ObjectType("UPIHandleConfiguration", null, CollectionsKt.listOf(NodeType.Companion.getType()), 2, null);
}
