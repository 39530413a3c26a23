/*
 * Defines the Apollo object descriptor PinotTitleCardWithCharacterEntityTreatment, with no key
 * fields, declared to implement the interface descriptor held by PinotUnifiedEntityContainerType,
 * plus a nested accessor returning it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotTitleCardWithCharacterEntityTreatmentType {

  public static final PinotTitleCardWithCharacterEntityTreatmentAccessor companion = new PinotTitleCardWithCharacterEntityTreatmentAccessor();
  public static final ObjectType type = new ObjectType("PinotTitleCardWithCharacterEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));


    /** Accessor object for this type's schema descriptor. */
    public static final class PinotTitleCardWithCharacterEntityTreatmentAccessor {
        private PinotTitleCardWithCharacterEntityTreatmentAccessor() {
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
