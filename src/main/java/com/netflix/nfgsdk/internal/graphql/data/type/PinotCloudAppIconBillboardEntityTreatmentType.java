/*
 * Describes the GraphQL object PinotCloudAppIconBillboardEntityTreatment as an Apollo ObjectType
 * that implements five interfaces. It is built in the static block and is a member of the
 * PinotUIEntity union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotCloudAppIconBillboardEntityTreatmentType {
    public static final PinotCloudAppIconBillboardEntityTreatmentTypeCompanion Companion = new PinotCloudAppIconBillboardEntityTreatmentTypeCompanion();
    public static final ObjectType type;

    static {
        // Each interface class is initialized when its type field is read here. The list includes
        // PinotContentMetadataContainerInterfaceType, whose descriptor is also used by the small
        // boxshot treatment, and the order given is the order stored.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type,
                PinotButtonContainerType.type, PinotCalloutsEntityContainerType.type,
                PinotContentMetadataContainerInterfaceType.type,
                PinotUnifiedEntityContainerType.type});
        // The empty key-field list means only the name and the interfaces describe this object.
        type = new ObjectType("PinotCloudAppIconBillboardEntityTreatment", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotCloudAppIconBillboardEntityTreatmentTypeCompanion {
        private PinotCloudAppIconBillboardEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
