/*
 * Declares the object-type descriptor PinotTrailerWithAppIconEntityTreatment, with no key fields,
 * as an implementer of the single interface PinotUnifiedEntityContainerType. A holder returns the
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotTrailerWithAppIconEntityTreatmentType {
    public static final PinotTrailerWithAppIconEntityTreatmentHolder companion = new PinotTrailerWithAppIconEntityTreatmentHolder();
    /**
     * Like the character-circle treatment, this builds a one-element interface list with listOf,
     * and reading the field initializes that interface's class first.
     */
    public static final ObjectType type = new ObjectType("PinotTrailerWithAppIconEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotTrailerWithAppIconEntityTreatmentHolder {
        private PinotTrailerWithAppIconEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
