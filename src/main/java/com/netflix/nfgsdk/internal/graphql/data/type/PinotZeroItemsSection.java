/*
 * Defines the object-type descriptor PinotZeroItemsSection, which implements two interfaces built
 * in a static block.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotZeroItemsSection {
    public static final PinotZeroItemsSectionAccessor Companion = PinotZeroItemsSectionAccessor.INSTANCE;
    public static final ObjectType type;

    static {
        // NodeType comes first, then PinotBaseSectionType; reading each .type initializes that
        // class before the list is made.
        List list = CollectionsKt.listOf(new InterfaceType[]{NodeType.type, PinotBaseSectionType.type});
        type = new ObjectType("PinotZeroItemsSection", java.util.Collections.emptyList(), list);
    }
}
