package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class TaglineMessageType {
    public static final TaglineMessageTypeCompanion Companion = new TaglineMessageTypeCompanion(null);
    /**
     * Implements TaglineMessageInterfaceType; mask 2 defaults just the second argument, keeping
     * this list.
     */
    public static final ObjectType type = new ObjectType("TaglineMessage", null,
            CollectionsKt.listOf(TaglineMessageInterfaceType.Companion.getType()), 2, null);
}
