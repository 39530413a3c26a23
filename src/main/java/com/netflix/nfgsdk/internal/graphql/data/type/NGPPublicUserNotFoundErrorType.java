/*
 * Describes NGPPublicUserNotFoundError as an Apollo object type that implements one interface, the
 * descriptor read from ProgressErrorInterface.type, with an accessor Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPPublicUserNotFoundErrorType {
    public static final NGPPublicUserNotFoundErrorTypeAccessor Companion = NGPPublicUserNotFoundErrorTypeAccessor.INSTANCE;
    /**
     * Reading ProgressErrorInterface.type here initializes that class before this descriptor is
     * built.
     */
    public static final ObjectType type = new ObjectType("NGPPublicUserNotFoundError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterface.type));
}
