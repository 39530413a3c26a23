/*
 * Defines the Apollo object descriptor PinotMessagingHeaderSectionTreatment, with no key fields,
 * declared to implement the interface descriptors of PinotBaseSectionTreatmentType and
 * InterfaceTypeConstants, in that order, plus an accessor returning it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMessagingHeaderSectionTreatmentType {

  public static final PinotMessagingHeaderSectionTreatmentAccessor companion = new PinotMessagingHeaderSectionTreatmentAccessor();
  public static final ObjectType type = new ObjectType("PinotMessagingHeaderSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseSectionTreatmentType.type, InterfaceTypeConstants.type}));


    /** Accessor object for this type's schema descriptor. */
    public static final class PinotMessagingHeaderSectionTreatmentAccessor {
        private PinotMessagingHeaderSectionTreatmentAccessor() {
        }

        /**
         * Reads the field at call time, so the companion, which is constructed before type is
         * assigned, still returns the finished descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
