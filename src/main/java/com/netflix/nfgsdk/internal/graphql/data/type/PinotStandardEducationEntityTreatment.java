/*
 * Defines the object-type descriptor PinotStandardEducationEntityTreatment implementing two
 * interfaces, plus a nested accessor whose getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardEducationEntityTreatment {
    public static final PinotStandardEducationEntityTreatmentCompanion Companion = new PinotStandardEducationEntityTreatmentCompanion();
    public static final ObjectType type;

    static {
        // Same interfaces as the education billboard treatment minus the billboard base, kept in
        // array order; reading each .type initializes its class first.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotStandardEducationEntityTreatment", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotStandardEducationEntityTreatmentCompanion {
        /**
         * Private, so Companion's instance is the only one; it exists before type is assigned, but
         * getType reads the field at call time.
         */
        private PinotStandardEducationEntityTreatmentCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
