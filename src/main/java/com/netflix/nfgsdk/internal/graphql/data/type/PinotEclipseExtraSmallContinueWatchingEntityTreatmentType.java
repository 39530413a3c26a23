/*
 * Declares the Apollo ObjectType PinotEclipseExtraSmallContinueWatchingEntityTreatment, which
 * implements the single interface in PinotUnifiedEntityContainerType and has no key fields. A
 * static field holds it; the companion returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseExtraSmallContinueWatchingEntityTreatmentType {
    public static final PinotEclipseExtraSmallContinueWatchingEntityTreatmentTypeCompanion Companion = new PinotEclipseExtraSmallContinueWatchingEntityTreatmentTypeCompanion();
    /**
     * Reading PinotUnifiedEntityContainerType.type initializes that class first, so the shared
     * interface descriptor is reused.
     */
    public static final ObjectType type = new ObjectType("PinotEclipseExtraSmallContinueWatchingEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotEclipseExtraSmallContinueWatchingEntityTreatmentTypeCompanion {
        private PinotEclipseExtraSmallContinueWatchingEntityTreatmentTypeCompanion() {
        }

        /**
         * Returns the same static instance on each call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
