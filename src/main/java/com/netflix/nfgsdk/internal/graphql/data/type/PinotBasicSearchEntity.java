/*
 * Defines the object-type descriptor PinotBasicSearchEntity, listing one interface descriptor from
 * PinotUnifiedEntityContainerType as its third argument.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBasicSearchEntity {
    public static final PinotBasicSearchEntityAccessor Companion = PinotBasicSearchEntityAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotBasicSearchEntity", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));
}
