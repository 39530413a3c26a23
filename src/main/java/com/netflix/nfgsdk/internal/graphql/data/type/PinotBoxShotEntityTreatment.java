/*
 * Defines the object-type descriptor PinotBoxShotEntityTreatment implementing the one interface
 * descriptor from PinotUnifiedEntityContainerType, plus a nested accessor returning it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBoxShotEntityTreatment {
    public static final PinotBoxShotEntityTreatmentCompanion Companion = new PinotBoxShotEntityTreatmentCompanion();
    public static final ObjectType type = new ObjectType("PinotBoxShotEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotBoxShotEntityTreatmentCompanion {
        /**
         * Private, so only this file creates it; Companion holds the single instance built during
         * class initialization.
         */
        private PinotBoxShotEntityTreatmentCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
