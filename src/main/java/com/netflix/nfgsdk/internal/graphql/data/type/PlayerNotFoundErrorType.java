package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PlayerNotFoundErrorType {
    public static final PlayerNotFoundErrorHolder companion = new PlayerNotFoundErrorHolder(null);
    /**
     * It implements ProgressErrorInterface, as do SlotConflictError and SlotLimitExceededError, so
     * all three carry that interface's fields.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerNotFoundError", null,
            CollectionsKt.listOf(ProgressErrorInterface.companion.type()), 2, null);
}
