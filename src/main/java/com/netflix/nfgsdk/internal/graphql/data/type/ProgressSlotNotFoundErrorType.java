/*
 * Holds the ObjectType descriptor for NGPProgress_SlotNotFoundError, which implements
 * ProgressErrorInterfaceType. Companion is ObjectTypeHolderR7.INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ProgressSlotNotFoundErrorType {
    public static final ObjectTypeHolderR7 Companion = ObjectTypeHolderR7.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPProgress_SlotNotFoundError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterfaceType.type));
}
