package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class UPIHandleUnavailableErrorType {
    public static final UPIHandleUnavailableErrorTypeCompanion Companion = new UPIHandleUnavailableErrorTypeCompanion(null);
    /**
     * Implements both error interfaces and is also one of the UPISetHandleOutcome union members.
     */
    public static final ObjectType type = new ObjectType("UPIHandleUnavailableError", null, CollectionsKt.listOf(new InterfaceType[]{ProgressErrorInterface.Companion.getType(), UpiHandleErrorType.Companion.getType()}), 2, null);
}
