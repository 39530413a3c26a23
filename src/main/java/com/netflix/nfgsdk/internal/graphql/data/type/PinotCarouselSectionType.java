/*
 * Builds the object-type descriptor PinotCarouselSection, with no key fields, as an implementer of
 * three interfaces. One of them is the PinotEntityCollectionSection interface declared in
 * PinotEntityCollectionSectionType. A holder returns the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotCarouselSectionType {
    public static final PinotCarouselSectionHolder companion = new PinotCarouselSectionHolder();
    public static final ObjectType type;

    static {
        // Same as PinotSingleItemSectionType's list plus the entity-collection interface.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{NodeType.type, PinotBaseSectionType.type, PinotEntityCollectionSectionType.type});
        type = new ObjectType("PinotCarouselSection", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotCarouselSectionHolder {
        private PinotCarouselSectionHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
