/*
 * Declares the object-type descriptor PinotCharacterCircleEntityTreatment, with no key fields, as
 * an implementer of the one interface PinotUnifiedEntityContainerType. A holder returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotCharacterCircleEntityTreatmentType {
    public static final PinotCharacterCircleEntityTreatmentHolder companion = new PinotCharacterCircleEntityTreatmentHolder();
    /**
     * The single-argument listOf gives a one-element list, so this type implements just one
     * interface.
     */
    public static final ObjectType type = new ObjectType("PinotCharacterCircleEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotCharacterCircleEntityTreatmentHolder {
        private PinotCharacterCircleEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
