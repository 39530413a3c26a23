/*
 * Defines the object-type descriptor PinotGallerySection implementing three interfaces, plus a
 * nested accessor whose getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotGallerySection {
    public static final PinotGallerySectionCompanion Companion = new PinotGallerySectionCompanion();
    public static final ObjectType type;

    static {
        // All three interface descriptors are read here, initializing their classes first, then
        // wrapped as a list in array order for the object type.
        List list = CollectionsKt.listOf(new InterfaceType[]{NodeType.type, PinotBaseSectionType.type, SectionInterfaceType.type});
        type = new ObjectType("PinotGallerySection", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotGallerySectionCompanion {
        /**
         * Private, so only this file creates it; Companion keeps the single instance.
         */
        private PinotGallerySectionCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
