/*
 * Describes NGPPublicUserLookupError as an Apollo object type that implements a single interface,
 * the one held in ProgressErrorInterface.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPPublicUserLookupErrorType {
    public static final NGPPublicUserLookupErrorTypeProvider Companion = NGPPublicUserLookupErrorTypeProvider.INSTANCE;
    /**
     * listOf with one element gives a one-item implements list.
     */
    public static final ObjectType type = new ObjectType("NGPPublicUserLookupError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterface.type));
}
