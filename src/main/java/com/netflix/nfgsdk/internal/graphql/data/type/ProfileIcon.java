package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ProfileIcon {
    public static final ProfileIconCompanion Companion = new ProfileIconCompanion(null);
    /**
     * Implements only the interface from NodeType; mask 2 keeps that list.
     */
    public static final ObjectType type = new ObjectType("ProfileIcon", null, CollectionsKt.listOf(NodeType.Companion.getType()), 2, null);
}
