/*
 * Builds the object-type descriptor PinotPostPlayStandardTeaserEntityTreatment, with no key
 * fields, as an implementer of two interfaces read from sibling classes. A private-constructor
 * holder returns the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayStandardTeaserEntityTreatmentType {
    public static final PinotPostPlayStandardTeaserEntityTreatmentHolder companion = new PinotPostPlayStandardTeaserEntityTreatmentHolder();
    public static final ObjectType type;

    static {
        // Reading the two interface fields initializes their classes first. The list matches the
        // post-play preview tile treatment's list.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotPostPlayStandardTeaserEntityTreatment", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotPostPlayStandardTeaserEntityTreatmentHolder {
        private PinotPostPlayStandardTeaserEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
