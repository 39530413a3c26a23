/*
 * Describes the GraphQL object PinotSpecialLaunchBillboardEntityTreatment as an Apollo ObjectType
 * implementing three interfaces. It is built in the static block and is a member of the
 * PinotUIEntity union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotSpecialLaunchBillboardEntityTreatmentType {
    public static final PinotSpecialLaunchBillboardEntityTreatmentTypeCompanion Companion = new PinotSpecialLaunchBillboardEntityTreatmentTypeCompanion();
    public static final ObjectType type;

    static {
        // Reading each interface's type field initializes its class first. This is the cloud app
        // icon billboard's interface set without the callouts and content-metadata interfaces.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type,
                PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type});
        // With an empty key-field list, the name and the interfaces are all the descriptor
        // carries.
        type = new ObjectType("PinotSpecialLaunchBillboardEntityTreatment", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotSpecialLaunchBillboardEntityTreatmentTypeCompanion {
        private PinotSpecialLaunchBillboardEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
