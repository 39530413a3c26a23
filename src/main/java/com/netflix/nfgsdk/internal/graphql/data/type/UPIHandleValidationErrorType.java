package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class UPIHandleValidationErrorType {
    public static final UPIHandleValidationErrorTypeCompanion Companion = new UPIHandleValidationErrorTypeCompanion(null);
    /**
     * Same interface list as the unavailable-handle error. Both sit in the set-handle outcome
     * union.
     */
    public static final ObjectType type = new ObjectType("UPIHandleValidationError", null, CollectionsKt.listOf(new InterfaceType[]{ProgressErrorInterface.Companion.getType(), UpiHandleErrorType.Companion.getType()}), 2, null);
}
