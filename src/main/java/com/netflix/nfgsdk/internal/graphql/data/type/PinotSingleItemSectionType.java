/*
 * Builds the object-type descriptor PinotSingleItemSection, with no key fields, as an implementer
 * of a node interface and a base section interface. A holder returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotSingleItemSectionType {
    public static final PinotSingleItemSectionHolder companion = new PinotSingleItemSectionHolder();
    public static final ObjectType type;

    static {
        // PinotCarouselSectionType starts from these same two interfaces and adds the
        // entity-collection interface.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{NodeType.type, PinotBaseSectionType.type});
        type = new ObjectType("PinotSingleItemSection", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotSingleItemSectionHolder {
        private PinotSingleItemSectionHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
