package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class SlotLimitExceededErrorType {
    public static final SlotLimitExceededErrorHolder companion = new SlotLimitExceededErrorHolder(null);
    /**
     * Another ProgressErrorInterface implementer, alongside NGPProgress_SlotConflictError and
     * NGPPlayerNotFoundError.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_SlotLimitExceededError", null,
            CollectionsKt.listOf(ProgressErrorInterface.companion.type()), 2, null);
}
