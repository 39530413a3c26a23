package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotSingleItemSectionType {
    public static final PinotSingleItemSectionHolder companion = new PinotSingleItemSectionHolder(null);
    public static final ObjectType type;

    static {
        // It implements Node and the base section only. Unlike PinotCarouselSection, it does not
        // implement PinotEntityCollectionSection.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{NodeType.companion.type(), PinotBaseSectionType.companion.type()});
        type = new ObjectType("PinotSingleItemSection", null, typeSets, 2, null);
    }
}
