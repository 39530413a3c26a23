/*
 * Describes the GraphQL object IrmaStandardBillboardEntityTreatment as an Apollo ObjectType that
 * implements four interfaces. The descriptor is assembled in the static block and exposed through
 * the type field and Companion.getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaStandardBillboardEntityTreatmentType {
    public static final IrmaStandardBillboardEntityTreatmentTypeCompanion Companion = new IrmaStandardBillboardEntityTreatmentTypeCompanion();
    public static final ObjectType type;

    static {
        // Reading each interface's static type field initializes its class first. This set repeats
        // the boxshot treatment's three interfaces and adds PinotButtonContainerType, kept in the
        // order passed to the ObjectType.
        List list = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntityType.type,
                IrmaUnifiedEntityWrapper.type, SharedEntityInterfaceType.type,
                PinotButtonContainerType.type});
        // The empty first list means no key fields; the interface list built above is the only
        // type data attached.
        type = new ObjectType("IrmaStandardBillboardEntityTreatment", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class IrmaStandardBillboardEntityTreatmentTypeCompanion {
        private IrmaStandardBillboardEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
