package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ProfileType {
    public static final ProfileTypeCompanion Companion = new ProfileTypeCompanion(null);
    /**
     * The type name is "Profile", shorter than the class name; keep the string.
     */
    public static final ObjectType type = new ObjectType("Profile", null, CollectionsKt.listOf(NodeType.Companion.getType()), 2, null);
}
