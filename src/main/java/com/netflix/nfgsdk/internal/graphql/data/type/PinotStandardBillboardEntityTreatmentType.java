/*
 * Defines the Apollo object type PinotStandardBillboardEntityTreatment, which implements five
 * interfaces: the base billboard treatment plus button, callouts, content metadata and unified
 * entity containers. It exposes the descriptor through a static field and a nested Companion
 * getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardBillboardEntityTreatmentType {
    /**
     * Companion exists before the static block assigns type, so no code in initialization may call
     * its getter.
     */
    public static final PinotStandardBillboardEntityTreatmentTypeCompanion Companion = new PinotStandardBillboardEntityTreatmentTypeCompanion();
    public static final ObjectType type;

    static {
        // Five interface classes are initialized here as their fields are read, in list order; the
        // descriptor's implements list keeps that same order.
        type = new ObjectType("PinotStandardBillboardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type, PinotButtonContainerType.type, PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type}));
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotStandardBillboardEntityTreatmentTypeCompanion {
        /**
         * The private constructor leaves Companion as the only instance of this nested class.
         */
        private PinotStandardBillboardEntityTreatmentTypeCompanion() {
        }

        /**
         * Returns the outer static descriptor on each call; it is null only if invoked before the
         * outer static block completes.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
