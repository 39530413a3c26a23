/*
 * Defines the object-type descriptor PinotCreatorHomeSection implementing two interfaces, and a
 * nested accessor whose getType returns that descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotCreatorHomeSection {
    public static final PinotCreatorHomeSectionCompanion Companion = new PinotCreatorHomeSectionCompanion();
    public static final ObjectType type;

    static {
        // The interface list is built here so NodeType and SectionInterfaceType are initialized
        // before the object type is created; order follows the array.
        List list = CollectionsKt.listOf(new InterfaceType[]{NodeType.type, SectionInterfaceType.type});
        type = new ObjectType("PinotCreatorHomeSection", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotCreatorHomeSectionCompanion {
        /**
         * Private, so Companion's instance is the only one; getType reads type at call time.
         */
        private PinotCreatorHomeSectionCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
