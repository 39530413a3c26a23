package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class SlotConflictErrorType {
    public static final SlotConflictErrorHolder companion = new SlotConflictErrorHolder(null);
    /**
     * Because ProgressErrorInterface is listed, fragments on that interface also apply when this
     * error comes back.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_SlotConflictError", null,
            CollectionsKt.listOf(ProgressErrorInterface.companion.type()), 2, null);
}
