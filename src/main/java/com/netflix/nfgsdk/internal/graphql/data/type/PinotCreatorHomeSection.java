package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotCreatorHomeSection {
    public static final PinotCreatorHomeSectionCompanion Companion = new PinotCreatorHomeSectionCompanion(null);
    public static final ObjectType type;

    static {
        // Implements the NodeType and SectionInterfaceType interfaces, unlike the entity
        // treatment, which pairs NodeType with PinotUnifiedEntityContainerType.
        List list = CollectionsKt.listOf(new InterfaceType[]{NodeType.Companion.getType(), SectionInterfaceType.Companion.getType()});
        type = new ObjectType("PinotCreatorHomeSection", null, list, 2, null);
    }
}
