/*
 * Defines the object-type descriptor ProfileIcon, whose interface list holds only the NodeType
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ProfileIcon {
    public static final ProfileIconAccessor Companion = ProfileIconAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("ProfileIcon", java.util.Collections.emptyList(), CollectionsKt.listOf(NodeType.type));
}
