package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPPublicUserNotFoundErrorType {
    public static final NGPPublicUserNotFoundErrorTypeCompanion Companion = new NGPPublicUserNotFoundErrorTypeCompanion(null);
    /**
     * Mask 2 keeps the one-element list, declaring ProgressErrorInterface as the only implemented
     * interface.
     */
    public static final ObjectType type = new ObjectType("NGPPublicUserNotFoundError", null, CollectionsKt.listOf(ProgressErrorInterface.Companion.interfaceType()), 2, null);
}
