/*
 * Defines the Apollo object descriptor PinotPostPlayActionTitleArtEntityTreatment, with no key
 * fields, declared to implement the interface descriptors of PinotButtonContainerType and
 * PinotUnifiedEntityContainerType, in that order, plus a nested accessor returning it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayActionTitleArtEntityTreatmentType {

  public static final PinotPostPlayActionTitleArtEntityTreatmentAccessor companion = new PinotPostPlayActionTitleArtEntityTreatmentAccessor();
  public static final ObjectType type = new ObjectType("PinotPostPlayActionTitleArtEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type}));


    /** Accessor object for this type's schema descriptor. */
    public static final class PinotPostPlayActionTitleArtEntityTreatmentAccessor {
        private PinotPostPlayActionTitleArtEntityTreatmentAccessor() {
        }

        /**
         * Reads the static field at call time rather than at construction, so the companion, which
         * is built before type is assigned, still returns the finished descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
