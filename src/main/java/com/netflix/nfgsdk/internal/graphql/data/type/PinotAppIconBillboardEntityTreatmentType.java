/*
 * Defines the Apollo object descriptor PinotAppIconBillboardEntityTreatment, with no key fields,
 * declared to implement the interface descriptors of PinotButtonContainerType and
 * PinotUnifiedEntityContainerType, in that order, plus an accessor returning it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotAppIconBillboardEntityTreatmentType {

  public static final PinotAppIconBillboardEntityTreatmentAccessor companion = new PinotAppIconBillboardEntityTreatmentAccessor();
  public static final ObjectType type = new ObjectType("PinotAppIconBillboardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type}));


    /** Accessor object for this type's schema descriptor. */
    public static final class PinotAppIconBillboardEntityTreatmentAccessor {
        private PinotAppIconBillboardEntityTreatmentAccessor() {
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
