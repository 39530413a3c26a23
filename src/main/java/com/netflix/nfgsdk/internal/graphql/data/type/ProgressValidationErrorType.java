package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ProgressValidationErrorType {
    public static final ProgressValidationErrorTypeCompanion Companion = new ProgressValidationErrorTypeCompanion(null);
    /**
     * Mask 2 defaults only the second argument; ProgressErrorInterfaceType is the one interface
     * declared.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_ValidationError", null,
            CollectionsKt.listOf(ProgressErrorInterfaceType.Companion.getType()), 2, null);
}
