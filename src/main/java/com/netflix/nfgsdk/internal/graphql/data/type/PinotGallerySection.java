package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotGallerySection {
    public static final PinotGallerySectionCompanion Companion = new PinotGallerySectionCompanion(null);
    public static final ObjectType type;

    static {
        // Three interfaces from NodeType, PinotBaseSectionType and SectionInterfaceType, each read
        // here so its class initializes before this type.
        List list = CollectionsKt.listOf(new InterfaceType[]{NodeType.Companion.getType(), PinotBaseSectionType.Companion.getType(), SectionInterfaceType.Companion.getType()});
        type = new ObjectType("PinotGallerySection", null, list, 2, null);
    }
}
