package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class TaglineMessageType {
    public static final ObjectTypeHolderRg Companion = ObjectTypeHolderRg.INSTANCE;
    /**
     * Implements TaglineMessageType; mask 2 defaults just the second argument, keeping
     * this list.
     */
    public static final ObjectType type = new ObjectType("TaglineMessage", java.util.Collections.emptyList(), CollectionsKt.listOf(TaglineMessageInterfaceType.type));
}
