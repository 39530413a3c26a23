/*
 * Describes the GraphQL object PinotEntityNameListSection as an Apollo ObjectType that implements
 * SharedEntityInterfaceType and EntityNameListInterfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotEntityNameListSectionType {
    public static final PinotEntityNameListSectionTypeCompanion Companion = new PinotEntityNameListSectionTypeCompanion();
    public static final ObjectType type;

    static {
        // Reading both interface descriptors initializes their classes first, so the list holds
        // built instances in the order shown.
        List list = CollectionsKt.listOf(new InterfaceType[]{SharedEntityInterfaceType.type,
                EntityNameListInterfaceType.type});
        // Only the name and this two-interface list are attached, because the key-field list is
        // empty.
        type = new ObjectType("PinotEntityNameListSection", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotEntityNameListSectionTypeCompanion {
        private PinotEntityNameListSectionTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
