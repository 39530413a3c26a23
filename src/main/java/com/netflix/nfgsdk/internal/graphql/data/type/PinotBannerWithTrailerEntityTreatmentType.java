/*
 * Holds the Apollo ObjectType descriptor for PinotBannerWithTrailerEntityTreatment, which
 * implements PinotUnifiedEntityContainerType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBannerWithTrailerEntityTreatmentType {
    public static final PinotBannerWithTrailerEntityTreatmentTypeCompanion Companion = new PinotBannerWithTrailerEntityTreatmentTypeCompanion();
    /**
     * Reading the interface's type field initializes that class first, so the one-element
     * interface list is complete when this object is built. This instance is the seventh member of
     * the PinotUIEntity union.
     */
    public static final ObjectType type = new ObjectType("PinotBannerWithTrailerEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotBannerWithTrailerEntityTreatmentTypeCompanion {
        private PinotBannerWithTrailerEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
