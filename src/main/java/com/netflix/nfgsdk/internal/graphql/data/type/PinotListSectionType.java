/*
 * Holds the Apollo ObjectType PinotListSection, built once at class load and declared to implement
 * three interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotListSectionType {
    public static final PinotListSectionCompanion Companion = PinotListSectionCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        // Interfaces come in this order from NodeType, PinotBaseSectionType and
        // PinotListSectionInterfaceType; each of those classes loads before the list is built.
        List list = CollectionsKt.listOf(new InterfaceType[]{NodeType.type, PinotBaseSectionType.type, PinotListSectionInterfaceType.type});
        type = new ObjectType("PinotListSection", java.util.Collections.emptyList(), list);
    }
}
