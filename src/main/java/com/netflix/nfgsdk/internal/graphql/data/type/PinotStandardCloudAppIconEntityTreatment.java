/*
 * Defines the object-type descriptor PinotStandardCloudAppIconEntityTreatment implementing three
 * interfaces, and a nested accessor whose getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardCloudAppIconEntityTreatment {
    public static final PinotStandardCloudAppIconEntityTreatmentCompanion Companion = new PinotStandardCloudAppIconEntityTreatmentCompanion();
    public static final ObjectType type;

    static {
        // Callouts, content-metadata and unified-entity containers are read in that order,
        // initializing each class first; the prelaunch billboard treatment lists these three as
        // its last three interfaces.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotStandardCloudAppIconEntityTreatment", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotStandardCloudAppIconEntityTreatmentCompanion {
        /**
         * Private, so only this file creates it; Companion holds the single instance made during
         * class initialization.
         */
        private PinotStandardCloudAppIconEntityTreatmentCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
